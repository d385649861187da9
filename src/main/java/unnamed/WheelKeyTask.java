package unnamed;

import com.evvelin.xcertplay.WheelKeyService;

/**
 * Kind 0 announces the joystick as off, kind 1 resets pending state, and any other kind handles
 * zoom.
 */
public final class WheelKeyTask implements Runnable {


   /**
    * task kind
    */
   public final int taskKind;

   /**
    * service
    */
   public final WheelKeyService service;

   /**
    * constructor
    * @param accessibilityService the service
    * @param taskKind the task kind
    */
   public WheelKeyTask(
      final WheelKeyService accessibilityService,
      final int taskKind
   ) {

      super();

      // assign data first
      this.taskKind = taskKind;
      this.service = accessibilityService;

   }

   /**
    * called when this task runs.
    */
   @Override
   public final void run() {

      // branch on the kind of task
      switch (this.taskKind) {

         // joystick announce
         case 0:

            // only when the joystick is active
            if (this.service.joystickState.isActive()) {

               // cancel pending tasks
               this.service.cancelJoystickTasks();

               // announce the joystick being disabled
               this.service.announceJoystick(false);

            }

            break;

         // pending reset
         case 1:

            this.service.resetPending(true);

            break;

         // zoom announce
         default:

            this.service.refreshState();

            // State is refreshed before keyState is read. Announcing also needs a zoom source.
            if (this.service.keyState.isDown() && this.service.readZoomSource() != null) {

               // announce the new zoom state
               this.service.announceZoomMode(false);

            }
         }


      }

}
