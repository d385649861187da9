/*
 * Base for adapters that drive a transition framework through opaque Object transitions.
 * Subclasses implement the abstract target, merge and listener operations, and canHandle tells
 * whether an adapter accepts a given transition object. The static helpers walk view trees to
 * gather the views those operations act on: whole subtrees, visible leaves and transition groups,
 * or views keyed by transition name.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public abstract class TransitionImpl {
   /**
    * Appends root and all its descendants in breadth-first order, because children go onto the
    * same list the outer loop is still scanning. If root is already among the existing entries,
    * nothing is added. Example: with views [A] and a root R whose children are A and C, R is
    * added, A is skipped because it was already present, and C is appended and then scanned for
    * its own children.
    */
   public static final void addViewTree(List views, View root) {
      int count = views.size();

      for(int i = 0; i < count; ++i) {
         if (views.get(i) == root) {
            return;
         }
      }

      views.add(root);

      for(int i = count; i < views.size(); ++i) {
         View v = (View)views.get(i);
         if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup)v;
            int childCount = vg.getChildCount();

            for(int j = 0; j < childCount; ++j) {
               View child = vg.getChildAt(j);
               int k = 0;

               // Only the views present before this call are checked for duplicates
               while(true) {
                  if (k < count) {
                     if (views.get(k) == child) {
                        break;
                     }

                     ++k;
                     continue;
                  }

                  views.add(child);
                  break;
               }
            }
         }
      }

   }

   public static final void collectVisibleViews(View view, ArrayList views) {
      // 0 is View.VISIBLE; a view that is invisible or gone is skipped together with its whole
      // subtree.
      if (view.getVisibility() == 0) {
         if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup)view;
            int value = LogInit.LOG_LEVEL;
            // A transition group is added as one unit, and its children are not visited.
            if (vg.isTransitionGroup()) {
               views.add(vg);
            } else {
               int count = vg.getChildCount();

               for(int i = 0; i < count; ++i) {
                  collectVisibleViews(vg.getChildAt(i), views);
               }
            }
         } else {
            views.add(view);
         }
      }

   }

   public static final void addNamedViews(ArrayMap namedViews, View view) {
      // Only visible views are recorded or descended into, so a named child under an invisible
      // parent is left out.
      if (view.getVisibility() == 0) {
         Field field = ViewHelper.accessibilityDelegateField;
         String transitionName = view.getTransitionName();
         if (transitionName != null) {
            // A view without a transition name is not recorded, but its children are still
            // searched.
            namedViews.put(transitionName, view);
         }

         if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup)view;
            int childCount = group.getChildCount();

            for(int i = 0; i < childCount; ++i) {
               addNamedViews(namedViews, group.getChildAt(i));
            }
         }
      }

   }

   public static final void getBoundsOnScreen(View view, Rect rect) {
      int[] location = new int[2];
      view.getLocationOnScreen(location);
      // Example: location (10, 20), width 100 and height 50 give the rect (10, 20, 110, 70).
      rect.set(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
   }

   /**
    * Returns true for null as well as for an empty list.
    */
   public static final boolean isNullOrEmpty(List list) {
      boolean empty;
      if (list != null && !list.isEmpty()) {
         empty = false;
      } else {
         empty = true;
      }

      return empty;
   }

   public abstract void addTarget(Object transition, View view);

   public abstract void addTargets(Object transition, ArrayList views);

   public abstract void beginDelayedTransition(ViewGroup sceneRoot, Object transition);

   public abstract boolean canHandle(Object transition);

   public abstract Object cloneTransition(Object transition);

   public abstract void configureTransitions(Object transition, Object enterTransition, ArrayList enteringViews, Object exitTransition, ArrayList exitingViews, Object sharedElementTransition, ArrayList sharedElementsIn);

   public abstract Object mergeTransitions(Object first, Object second, Object third);

   public abstract void removeTarget(Object transition, View view);

   public abstract void replaceTargets(Object transition, ArrayList oldTargets, ArrayList newTargets);

   public abstract void setEpicenterRect(Object transition, Rect epicenter);

   public abstract void setListenerForTransitionEnd(Object transition, View view, ArrayList views);

   public abstract void setSharedElementTarget(Object transition, View view);

   public abstract void setTargets(Object transition, View view, ArrayList views);

   public abstract void swapTargets(Object transition, ArrayList outViews, ArrayList inViews);

   public abstract Object wrapTransition(Object transition);
}
