/*
 * Connects a `View` to the platform input method through the `PlatformTextInput` calls. Start,
 * restart, show, hide and stop only queue a `KeyboardInputAction` in `commandQueue`. That queue is
 * drained by a `TaskRunner` posted on a `Choreographer`-backed `FrameExecutor`, and
 * `scheduledUpdate` keeps a second runner from being posted while one is pending. `updateState`
 * stores layout and geometry into `textState` under its lock. `updateEditorState` stores the new
 * value, pushes it to each live `RecordingConnection`, and picks how to tell `InputMethodManager`:
 * update the selection, restart input, or refresh extracted text and selection.
 */
package unnamed;

import android.graphics.Rect;
import android.view.Choreographer;
import android.view.View;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.InputMethodManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class TextInputSession implements PlatformTextInput {
   public final View view;
   public final InputMethodAnchor anchor;
   public final FrameExecutor executor;
   /**
    * Edit and action callbacks: initial placeholders until `startInput`, replaced with stopped
    * placeholders by `stopInput`.
    */
   public InputCallback inputStateSupplier;
   public InputCallback inputHandler;
   /**
    * The last value given to `startInput` or `updateEditorState`. It is compared with each new
    * value to detect selection or composition changes.
    */
   public Timeline textFieldValue;
   public ImeOptions imeOptions;
   /**
    * Connections are held weakly. Entries whose referent has gone are skipped during iteration,
    * not removed.
    */
   public final ArrayList<WeakReference<RecordingConnection>> sessions;
   public final LazyValue imeManagerLazy$delegate;
   /**
    * A non-null value means a drain of `commandQueue` has already been posted.
    */
   public TaskRunner scheduledUpdate;
   public Rect cursorRect;
   public boolean inputStarted;
   public final TextState textState;
   public final ItemVector commandQueue;

   public TextInputSession(View view, AndroidOwnerView touchView) {
      InputMethodAnchor anchor = new InputMethodAnchor();
      anchor.view = view;
      anchor.imeManager = LazyFactory.create(new PainterCallback(anchor, 3));
      anchor.callback = new FragmentCallback(view);
      // `Choreographer.getInstance()` is bound to the calling thread and requires that thread to
      // have a Looper, so the session must be created on such a thread.
      Choreographer choreographer = Choreographer.getInstance();
      FrameExecutor executor = new FrameExecutor(choreographer, 1);
      this.view = view;
      this.anchor = anchor;
      this.executor = executor;
      this.inputStateSupplier = InputCallbacks.INITIAL_EDIT;
      this.inputHandler = InputCallbacks.INITIAL_ACTION;
      this.textFieldValue = new Timeline(LongValue.ZERO, 4, "");
      this.imeOptions = ImeOptions.DEFAULT;
      this.sessions = new ArrayList<>();
      this.imeManagerLazy$delegate = LazyFactory.create(new PainterCallback(this, 12));
      this.textState = new TextState(touchView, this.anchor);
      this.commandQueue = new ItemVector(new KeyboardInputAction[16]);
   }

   @Override
   public final void startInput(Timeline value, ImeOptions options, EditCallback onEdit, ImeActionCallback onAction) {
      // Value, options and callbacks are stored before the command is queued, so the later drain
      // sees them.
      this.inputStarted = true;
      this.textFieldValue = value;
      this.imeOptions = options;
      this.inputStateSupplier = onEdit;
      this.inputHandler = onAction;
      this.enqueueCommand(KeyboardInputAction.StartInput);
   }

   @Override
   public final void updateState(Timeline value, OffsetMapping editorState, PendingState pendingState, TextInputConfig config, TextBounds innerBounds, TextBounds outerBounds) {
      TextState state = this.textState;
      // `textState` is guarded by its lock. A fresh update is only pushed when monitoring is on or
      // an update was requested.
      synchronized (state.lock) {
         state.value = value;
         state.editorState = editorState;
         state.pendingState = pendingState;
         state.config = config;
         state.innerBounds = innerBounds;
         state.outerBounds = outerBounds;
         if (state.monitoring || state.updateRequested) {
            state.update();
         }
      }
   }

   @Override
   public final void restartInput() {
      this.enqueueCommand(KeyboardInputAction.StartInput);
   }

   @Override
   public final void updateEditorState(Timeline oldValue, Timeline newValue) {
      // This compares against the previously stored value, so it must run before `textFieldValue`
      // is overwritten below.
      boolean sameSelection = LongValue.areEqual(this.textFieldValue.selection, newValue.selection);
      boolean selectionChanged = !(sameSelection && ObjectEquality.isEqual(this.textFieldValue.composition, newValue.composition));
      this.textFieldValue = newValue;
      int size = this.sessions.size();
      for (int index = 0; index < size; index++) {
         RecordingConnection handle = this.sessions.get(index).get();
         if (handle != null) {
            handle.state = newValue;
         }
      }

      TextState state = this.textState;
      // Drops the geometry stored by `updateState`; it has to be supplied again before it can be
      // reported.
      synchronized (state.lock) {
         state.value = null;
         state.editorState = null;
         state.pendingState = null;
         state.config = InputConfigDefaults.NONE;
         state.innerBounds = null;
         state.outerBounds = null;
      }

      // Three cases follow. If old and new values are equal, only a changed selection or
      // composition is reported. If the text differs, or the selection is the same but the
      // composition changed, input is restarted. Otherwise, including when `oldValue` is null,
      // each active connection gets its extracted text and selection refreshed.
      if (ObjectEquality.isEqual(oldValue, newValue)) {
         if (selectionChanged) {
            InputMethodAnchor anchor = this.anchor;
            int selectionStart = LongValue.start(newValue.selection);
            int selectionEnd = LongValue.end(newValue.selection);
            LongValue composition = this.textFieldValue.composition;
            // -1 is passed for both composition bounds when there is no composition.
            int compositionStart = composition != null ? LongValue.start(composition.packed) : -1;
            LongValue compositionRange = this.textFieldValue.composition;
            int compositionEnd = compositionRange != null ? LongValue.end(compositionRange.packed) : -1;
            ((InputMethodManager) ((LazyValue) anchor.imeManager).getValue()).updateSelection((View) anchor.view, selectionStart, selectionEnd, compositionStart, compositionEnd);
         }
      } else if (oldValue != null && (!ObjectEquality.isEqual(oldValue.annotatedText.text, newValue.annotatedText.text) || LongValue.areEqual(oldValue.selection, newValue.selection) && !ObjectEquality.isEqual(oldValue.composition, newValue.composition))) {
         InputMethodAnchor anchor = this.anchor;
         ((InputMethodManager) ((LazyValue) anchor.imeManager).getValue()).restartInput((View) anchor.view);
      } else {
         int sessionCount = this.sessions.size();
         for (int index = 0; index < sessionCount; index++) {
            RecordingConnection handle = this.sessions.get(index).get();
            if (handle != null) {
               Timeline value = this.textFieldValue;
               InputMethodAnchor anchor = this.anchor;
               // Inactive connections are skipped. Extracted text is sent only to connections that
               // asked to monitor it, using their own token.
               if (handle.active) {
                  handle.state = value;
                  if (handle.monitorExtractedText) {
                     int token = handle.extractedTextToken;
                     ExtractedText text = ExtractedTexts.of(value);
                     ((InputMethodManager) ((LazyValue) anchor.imeManager).getValue()).updateExtractedText((View) anchor.view, token, text);
                  }

                  LongValue composition = value.composition;
                  long selection = value.selection;
                  int compositionStart = composition != null ? LongValue.start(composition.packed) : -1;
                  LongValue compositionRange = value.composition;
                  int compositionEnd = compositionRange != null ? LongValue.end(compositionRange.packed) : -1;
                  int selectionStart = LongValue.start(selection);
                  int selectionEnd = LongValue.end(selection);
                  ((InputMethodManager) ((LazyValue) anchor.imeManager).getValue()).updateSelection((View) anchor.view, selectionStart, selectionEnd, compositionStart, compositionEnd);
               }
            }
         }
      }
   }

   @Override
   public final void showKeyboard() {
      this.enqueueCommand(KeyboardInputAction.ShowKeyboard);
   }

   @Override
   public final void hideKeyboard() {
      this.enqueueCommand(KeyboardInputAction.HideKeyboard);
   }

   @Override
   public final void stopInput() {
      this.inputStarted = false;
      this.inputStateSupplier = InputCallbacks.STOPPED_EDIT;
      this.inputHandler = InputCallbacks.STOPPED_ACTION;
      // Clearing the cursor rectangle means no stale position carries over to the next session.
      this.cursorRect = null;
      this.enqueueCommand(KeyboardInputAction.StopInput);
   }

   @Override
   public final void updateCursorRect(TextBounds bounds) {
      // Float bounds are rounded to an integer `Rect`. The view is asked to bring the rectangle on
      // screen only while no input connection exists, and it gets a copy rather than the stored
      // `cursorRect`.
      this.cursorRect = new Rect(MathUtils.round(bounds.left), MathUtils.round(bounds.top), MathUtils.round(bounds.right), MathUtils.round(bounds.bottom));
      if (this.sessions.isEmpty()) {
         Rect rect = this.cursorRect;
         if (rect != null) {
            Rect copy = new Rect(rect);
            this.view.requestRectangleOnScreen(copy);
         }
      }
   }

   // Queues the action and schedules a single pending run on the frame executor.
   public final void enqueueCommand(KeyboardInputAction action) {
      this.commandQueue.add(action);
      // Later actions only join the queue; a single posted runner serves all of them.
      if (this.scheduledUpdate == null) {
         TaskRunner runnable = new TaskRunner(this, 26);
         this.executor.execute(runnable);
         this.scheduledUpdate = runnable;
      }
   }
}
