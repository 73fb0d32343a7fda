/*
 * Stand-in for DataStore's updateData, as its migration runner calls it, and the update block that
 * runner hands it. Dead: the settings store is the app's own file, and DataStore is not used.
 */
package unnamed

import kotlin.coroutines.Continuation

interface DataUpdater {
    suspend fun update(block: MigrationUpdateBlock)
}

class MigrationUpdateBlock(migrations: List<Any>, cleanUps: ArrayList<suspend () -> Unit>, completion: Continuation<Any?>?)
