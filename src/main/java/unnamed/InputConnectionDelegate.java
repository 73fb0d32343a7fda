/*
 * Forwards every editor call to the pq1 held in connection, so an editor keeps one stable object
 * while the backing connection can go away. Each method reads the field once into a local. When it
 * is null, the method returns a neutral value instead of throwing: false for commands, 0 for caps
 * mode and null for text queries. closeConnection is the only method that clears the field, and
 * after that every call takes the null path; it also tells connectionRegistry to drop this
 * delegate. getHandler and reportFullscreenMode never consult the connection.
 */
package unnamed;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.CorrectionInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.HandwritingGesture;
import android.view.inputmethod.InputContentInfo;
import android.view.inputmethod.PreviewableHandwritingGesture;

import java.util.concurrent.Executor;
import java.util.function.IntConsumer;

public final class InputConnectionDelegate implements hc1 {

   /**
    * Receives i(this) when a live connection is closed, so it must be set before closeConnection
    * runs on a live connection.
    */
   public mi0 connectionRegistry;
   /**
    * Null once closed; every forwarding method checks it on each call.
    */
   public pq1 connection;

   @Override
   public final boolean beginBatchEdit() {
      // The field is read into a local once, so the null check and the call see the same object
      // even if closeConnection clears the field in between.
      pq1 inner = this.connection;
      return inner != null ? inner.beginBatchEdit() : false;
   }

   @Override
   public final boolean clearMetaKeyStates(int states) {
      pq1 inner = this.connection;
      return inner != null ? inner.clearMetaKeyStates(states) : false;
   }

   @Override
   public final void closeConnection() {
      // Nothing happens when the delegate is already closed, so a second close neither closes the
      // inner connection again nor deregisters twice.
      pq1 inner = this.connection;
      if (inner != null) {
         if (inner != null) {
            inner.closeConnection();
            // Cleared right after closing, so later calls on this delegate return their fallback
            // values instead of reaching a closed connection.
            this.connection = null;
         }
         this.connectionRegistry.i(this);
      }
   }

   @Override
   public final boolean commitCompletion(CompletionInfo completionInfo) {
      pq1 inner = this.connection;
      return inner != null ? inner.commitCompletion(completionInfo) : false;
   }

   @Override
   public final boolean commitContent(InputContentInfo content, int flags, Bundle opts) {
      pq1 inner = this.connection;
      return inner != null ? inner.commitContent(content, flags, opts) : false;
   }

   @Override
   public final boolean commitCorrection(CorrectionInfo correctionInfo) {
      pq1 inner = this.connection;
      return inner != null ? inner.commitCorrection(correctionInfo) : false;
   }

   @Override
   public final boolean commitText(CharSequence text, int newCursorPosition) {
      pq1 inner = this.connection;
      return inner != null ? inner.commitText(text, newCursorPosition) : false;
   }

   @Override
   public final boolean deleteSurroundingText(int beforeLength, int afterLength) {
      pq1 inner = this.connection;
      return inner != null ? inner.deleteSurroundingText(beforeLength, afterLength) : false;
   }

   @Override
   public final boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
      pq1 inner = this.connection;
      return inner != null ? inner.deleteSurroundingTextInCodePoints(beforeLength, afterLength) : false;
   }

   @Override
   public final boolean endBatchEdit() {
      pq1 inner = this.connection;
      // Ends the batch through the inner connection's b method, not through a method named
      // endBatchEdit.
      return inner != null ? inner.b() : false;
   }

   @Override
   public final boolean finishComposingText() {
      pq1 inner = this.connection;
      return inner != null ? inner.finishComposingText() : false;
   }

   @Override
   public final int getCursorCapsMode(int reqModes) {
      pq1 inner = this.connection;
      // Without a connection, no caps flags are reported.
      return inner != null ? inner.getCursorCapsMode(reqModes) : 0;
   }

   @Override
   public final ExtractedText getExtractedText(ExtractedTextRequest request, int flags) {
      pq1 inner = this.connection;
      // Null tells the caller that no extracted text is available.
      return inner != null ? inner.getExtractedText(request, flags) : null;
   }

   @Override
   public final Handler getHandler() {
      // Returns null whether or not a connection exists.
      return null;
   }

   @Override
   public final CharSequence getSelectedText(int flags) {
      pq1 inner = this.connection;
      return inner != null ? inner.getSelectedText(flags) : null;
   }

   @Override
   public final CharSequence getTextAfterCursor(int length, int flags) {
      pq1 inner = this.connection;
      return inner != null ? inner.getTextAfterCursor(length, flags) : null;
   }

   @Override
   public final CharSequence getTextBeforeCursor(int length, int flags) {
      pq1 inner = this.connection;
      return inner != null ? inner.getTextBeforeCursor(length, flags) : null;
   }

   @Override
   public final boolean performContextMenuAction(int id) {
      pq1 inner = this.connection;
      return inner != null ? inner.performContextMenuAction(id) : false;
   }

   @Override
   public final boolean performEditorAction(int actionCode) {
      pq1 inner = this.connection;
      return inner != null ? inner.performEditorAction(actionCode) : false;
   }

   @Override
   public final void performHandwritingGesture(HandwritingGesture handwritingGesture, Executor executor, IntConsumer intConsumer) {
      pq1 inner = this.connection;
      // Without a connection the gesture is dropped and intConsumer is never called, so the caller
      // gets no result code.
      if (inner != null) {
         inner.performHandwritingGesture(handwritingGesture, executor, intConsumer);
      }
   }

   @Override
   public final boolean performPrivateCommand(String action, Bundle data) {
      pq1 inner = this.connection;
      return inner != null ? inner.performPrivateCommand(action, data) : false;
   }

   @Override
   public final boolean previewHandwritingGesture(PreviewableHandwritingGesture previewableHandwritingGesture, CancellationSignal cancellationSignal) {
      pq1 inner = this.connection;
      return inner != null ? inner.previewHandwritingGesture(previewableHandwritingGesture, cancellationSignal) : false;
   }

   @Override
   public final boolean reportFullscreenMode(boolean enabled) {
      // Always false, whether or not a connection exists.
      return false;
   }

   @Override
   public final boolean requestCursorUpdates(int cursorUpdateMode) {
      pq1 inner = this.connection;
      return inner != null ? inner.requestCursorUpdates(cursorUpdateMode) : false;
   }

   @Override
   public final boolean sendKeyEvent(KeyEvent keyEvent) {
      pq1 inner = this.connection;
      return inner != null ? inner.sendKeyEvent(keyEvent) : false;
   }

   @Override
   public final boolean setComposingRegion(int start, int end) {
      pq1 inner = this.connection;
      return inner != null ? inner.setComposingRegion(start, end) : false;
   }

   @Override
   public final boolean setComposingText(CharSequence text, int newCursorPosition) {
      pq1 inner = this.connection;
      return inner != null ? inner.setComposingText(text, newCursorPosition) : false;
   }

   @Override
   public final boolean setSelection(int start, int end) {
      pq1 inner = this.connection;
      return inner != null ? inner.setSelection(start, end) : false;
   }
}
