/*
 * The function types of the flow operators: a transform gets the downstream collector and one
 * value; a combine transform gets one value from each combined flow (a suspend function of as many
 * arguments as there are flows).
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

typealias TransformAction = suspend (FlowCollector<Any?>, Any?) -> Unit

typealias CombineTransform = Function<Any?>
