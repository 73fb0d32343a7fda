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
      pq1 cInner = this.connection;
      return cInner != null ? cInner.beginBatchEdit() : false;
   }

   @Override
   public final boolean clearMetaKeyStates(int i) {
      pq1 cInner = this.connection;
      return cInner != null ? cInner.clearMetaKeyStates(i) : false;
   }

   @Override
   public final void closeConnection() {
      // Nothing happens when the delegate is already closed, so a second close neither closes the
      // inner connection again nor deregisters twice.
      pq1 cInner = this.connection;
      if (cInner != null) {
         if (cInner != null) {
            cInner.closeConnection();
            // Cleared right after closing, so later calls on this delegate return their fallback
            // values instead of reaching a closed connection.
            this.connection = null;
         }
         this.connectionRegistry.i(this);
      }
   }

   @Override
   public final boolean commitCompletion(CompletionInfo completionInfo) {
      pq1 cInner = this.connection;
      return cInner != null ? cInner.commitCompletion(completionInfo) : false;
   }

   @Override
   public final boolean commitContent(InputContentInfo inputContentInfo, int i, Bundle bundle) {
      pq1 cInner = this.connection;
      return cInner != null ? cInner.commitContent(inputContentInfo, i, bundle) : false;
   }

   @Override
   public final boolean commitCorrection(CorrectionInfo correctionInfo) {
      pq1 cInner = this.connection;
      return cInner != null ? cInner.commitCorrection(correctionInfo) : false;
   }

   @Override
   public final boolean commitText(CharSequence charSequence, int i) {
      pq1 cInner = this.connection;
      return cInner != null ? cInner.commitText(charSequence, i) : false;
   }

   @Override
   public final boolean deleteSurroundingText(int i, int i2) {
      pq1 cInner = this.connection;
      return cInner != null ? cInner.deleteSurroundingText(i, i2) : false;
   }

   @Override
   public final boolean deleteSurroundingTextInCodePoints(int i, int i2) {
      pq1 cInner = this.connection;
      return cInner != null ? cInner.deleteSurroundingTextInCodePoints(i, i2) : false;
   }

   @Override
   public final boolean endBatchEdit() {
      pq1 cInner = this.connection;
      // Ends the batch through the inner connection's b method, not through a method named
      // endBatchEdit.
      return cInner != null ? cInner.b() : false;
   }

   @Override
   public final boolean finishComposingText() {
      pq1 cInner = this.connection;
      return cInner != null ? cInner.finishComposingText() : false;
   }

   @Override
   public final int getCursorCapsMode(int i) {
      pq1 cInner = this.connection;
      // Without a connection, no caps flags are reported.
      return cInner != null ? cInner.getCursorCapsMode(i) : 0;
   }

   @Override
   public final ExtractedText getExtractedText(ExtractedTextRequest extractedTextRequest, int i) {
      pq1 cInner = this.connection;
      // Null tells the caller that no extracted text is available.
      return cInner != null ? cInner.getExtractedText(extractedTextRequest, i) : null;
   }

   @Override
   public final Handler getHandler() {
      // Returns null whether or not a connection exists.
      return null;
   }

   @Override
   public final CharSequence getSelectedText(int i) {
      pq1 cInner = this.connection;
      return cInner != null ? cInner.getSelectedText(i) : null;
   }

   @Override
   public final CharSequence getTextAfterCursor(int i, int i2) {
      pq1 cInner = this.connection;
      return cInner != null ? cInner.getTextAfterCursor(i, i2) : null;
   }

   @Override
   public final CharSequence getTextBeforeCursor(int i, int i2) {
      pq1 cInner = this.connection;
      return cInner != null ? cInner.getTextBeforeCursor(i, i2) : null;
   }

   @Override
   public final boolean performContextMenuAction(int i) {
      pq1 cInner = this.connection;
      return cInner != null ? cInner.performContextMenuAction(i) : false;
   }

   @Override
   public final boolean performEditorAction(int i) {
      pq1 cInner = this.connection;
      return cInner != null ? cInner.performEditorAction(i) : false;
   }

   @Override
   public final void performHandwritingGesture(HandwritingGesture handwritingGesture, Executor executor, IntConsumer intConsumer) {
      pq1 cInner = this.connection;
      // Without a connection the gesture is dropped and intConsumer is never called, so the caller
      // gets no result code.
      if (cInner != null) {
         cInner.performHandwritingGesture(handwritingGesture, executor, intConsumer);
      }
   }

   @Override
   public final boolean performPrivateCommand(String str, Bundle bundle) {
      pq1 cInner = this.connection;
      return cInner != null ? cInner.performPrivateCommand(str, bundle) : false;
   }

   @Override
   public final boolean previewHandwritingGesture(PreviewableHandwritingGesture previewableHandwritingGesture, CancellationSignal cancellationSignal) {
      pq1 cInner = this.connection;
      return cInner != null ? cInner.previewHandwritingGesture(previewableHandwritingGesture, cancellationSignal) : false;
   }

   @Override
   public final boolean reportFullscreenMode(boolean z) {
      // Always false, whether or not a connection exists.
      return false;
   }

   @Override
   public final boolean requestCursorUpdates(int i) {
      pq1 cInner = this.connection;
      return cInner != null ? cInner.requestCursorUpdates(i) : false;
   }

   @Override
   public final boolean sendKeyEvent(KeyEvent keyEvent) {
      pq1 cInner = this.connection;
      return cInner != null ? cInner.sendKeyEvent(keyEvent) : false;
   }

   @Override
   public final boolean setComposingRegion(int i, int i2) {
      pq1 cInner = this.connection;
      return cInner != null ? cInner.setComposingRegion(i, i2) : false;
   }

   @Override
   public final boolean setComposingText(CharSequence charSequence, int i) {
      pq1 cInner = this.connection;
      return cInner != null ? cInner.setComposingText(charSequence, i) : false;
   }

   @Override
   public final boolean setSelection(int i, int i2) {
      pq1 cInner = this.connection;
      return cInner != null ? cInner.setSelection(i, i2) : false;
   }
}
