/*
 * Dispatches single-argument callbacks by kind. Each case casts the captured target and the
 * argument to its own types, and cases that act only by side effect return Unit.INSTANCE. The
 * cases cover self-aware collection and map text, cluster surface handover through DiPlayState,
 * border draw actions, session start timing, log routing, edit-command text, font lookup, NMEA
 * field filling, USB interface summaries and log sinks, socket timeouts and a preference flag.
 * Cases keep no state of their own; all state lives in the target or in static holders such as
 * DiPlayState and RecentLog. Kinds 3 and 8, and any unlisted kind, fall to the default, which
 * treats the target as SharedPreferences.
 */
package unnamed;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbInterface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;

import com.evvelin.xcertplay.AdbClusterActivity;
import com.evvelin.xcertplay.CarPlayHostActivity;
import com.evvelin.xcertplay.MainActivity;
import com.evvelin.xcertplay.MapEmbedService;

import java.net.Socket;
import java.net.SocketException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

public final class TaskDispatcher3 implements ItemOwner {
   /**
    * Selects the case in invoke. It is fixed at construction, so one instance always runs the same
    * case.
    */
   public final int kind;
   /**
    * Captured object that each case casts to its own expected type. A kind paired with a target of
    * the wrong type fails with ClassCastException.
    */
   public final Object target;

   public TaskDispatcher3(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   // The extra argument is accepted but not stored.
   public TaskDispatcher3(Object target, int kind, Object ignored) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke(Object arg) {
      switch(this.kind) {
         case 0:
            // The comparison is by identity, so a collection that contains itself prints a
            // placeholder instead of recursing into its own toString.
            if (arg == (ReadOnlyCollectionBase)this.target) {
               arg = "(this Collection)";
            } else {
               arg = String.valueOf(arg);
            }

            return arg;
         case 1:
            ImmutableTrieMap map = (ImmutableTrieMap)this.target;
            Map.Entry entry = (Map.Entry)arg;
            // getClass() here only forces a NullPointerException on a null entry. The same pattern
            // recurs in later cases.
            entry.getClass();
            arg = entry.getKey();
            String keyText;
            // Key and value are each tested by identity against the map, so an entry whose value
            // is the map renders as k=(this Map).
            if (arg == map) {
               keyText = "(this Map)";
            } else {
               keyText = String.valueOf(arg);
            }

            StringBuilder entryText = new StringBuilder(keyText);
            entryText.append('=');
            arg = entry.getValue();
            if (arg == map) {
               arg = "(this Map)";
            } else {
               arg = String.valueOf(arg);
            }

            return entryText.append((String)arg).toString();
         case 2:
            AdbClusterActivity activity = (AdbClusterActivity)this.target;
            Surface newSurface = (Surface)arg;
            // Surface handover: the old surface is withdrawn from DiPlayState only if this
            // activity still owns it there, and the new one is published only if this activity is
            // the current cluster activity.
            Surface oldSurface = activity.surface;
            if (oldSurface != null) {
               // Checking both the owner and the surface stops this activity from clearing a
               // surface that another activity has since published.
               if (DiPlayState.hostToken == activity && DiPlayState.surface == oldSurface) {
                  DiPlayState.hostToken = (AdbClusterActivity)null;
                  DiPlayState.surface = (Surface)null;
                  CarPlayStateSetter oldConnection = DiPlayState.connection;
                  if (oldConnection != null) {
                     // A null surface tells the connection that the previous surface is gone.
                     oldConnection.invoke((Surface)null);
                  }
               }
            }

            // The field is set even when the new surface is not published, so a later call can
            // still find and withdraw it.
            activity.surface = newSurface;
            if (newSurface != null) {
               if (DiPlayState.clusterActivity.get() == activity) {
                  DiPlayState.hostToken = activity;
                  DiPlayState.surface = newSurface;
                  CarPlayStateSetter newConnection = DiPlayState.connection;
                  if (newConnection != null) {
                     newConnection.invoke(newSurface);
                  }
               }
            }

            return Unit.INSTANCE;
         case 4:
            WorkerClient sessionHolder = (WorkerClient)this.target;
            Boolean enabled = (Boolean)arg;
            // The returned future completes only after the ErrorFilter has handled the outcome of
            // the stop, whether it succeeded or failed.
            CompletableFuture future = sessionHolder.submit(new SessionStateTask(sessionHolder, 0));
            // The Boolean argument reaches only the ErrorFilter; the submitted task is built
            // without it.
            ErrorFilter filter = new ErrorFilter(sessionHolder, 1, enabled);
            return future.handle(new ExceptionPredicateAdapter(1, filter));
         case 5:
            EmbeddedContentHost contentHost = (EmbeddedContentHost)this.target;
            ScopedContent content = (ScopedContent)arg;
            // Publishes a cursor handle, anchored in the middle and always visible, at the host's
            // current position under the SelectionSemantics.a key.
            HandleKind handle = HandleKind.Cursor;
            HandleAnchor anchor = HandleAnchor.Middle;
            long position = contentHost.position();
            boolean visible = true;
            SelectionHandleInfo handleInfo = new SelectionHandleInfo(handle, position, anchor, visible);
            content.dispatch(SelectionSemantics.a, handleInfo);
            return Unit.INSTANCE;
         case 6:
            VideoDecoder decoder = (VideoDecoder)this.target;
            Map.Entry decoderEntry = (Map.Entry)arg;
            decoderEntry.getClass();
            arg = decoderEntry.getValue();
            // True only when the entry's value is this exact decoder instance; an equal but
            // distinct object does not match.
            boolean matchesDecoder = arg == decoder;
            return matchesDecoder;
         case 7:
            Surface surface = (Surface)this.target;
            Map.Entry surfaceEntry = (Map.Entry)arg;
            surfaceEntry.getClass();
            arg = surfaceEntry.getValue();
            boolean matchesSurface;
            // Identity test against the captured surface, the same as the decoder case above.
            if (arg == surface) {
               matchesSurface = true;
            } else {
               matchesSurface = false;
            }

            return matchesSurface;
         case 9: {
            // Builds a cached draw action for a border from the node's width y, brush z and shape
            // A. The outline type chooses the strategy: an offscreen bitmap for generic paths, a
            // stroke or path cut-out for rounded rectangles, or a stroked or filled rectangle.
            up borderNode = (up)this.target;
            NodeState cacheScope = (NodeState)arg;
            float borderWidth = borderNode.y;
            OverrideStore drawResult;
            // A border is built only when the scaled width is non-negative and ti3.b of the size
            // is positive. Otherwise a fixed b5 action is used.
            if (cacheScope.getDensity() * borderWidth >= 0.0F && ti3.b(cacheScope.h.c()) > 0.0F) {
               float strokeWidth;
               if (r01.b(borderNode.y, 0.0F)) {
                  strokeWidth = 1.0F;
               } else {
                  float width = borderNode.y;
                  // The width is scaled by cacheScope.getDensity() and rounded up to whole pixels, so 1.5
                  // at 2.0 gives 3.
                  strokeWidth = (float)Math.ceil(cacheScope.getDensity() * width);
               }

               // The inset is the stroke width capped at half of ti3.b of the size, rounded up.
               // For example, a stroke of 3 with a value of 4 gives min(3, ceil(2)) = 2.
               float inset = Math.min(strokeWidth, (float)Math.ceil(ti3.b(cacheScope.h.c()) / 2.0F));
               float halfInset = inset / 2.0F;
               long halfInsetBits = Float.floatToRawIntBits(halfInset);
               // Half the inset is packed into both 32-bit halves of one long as an (x, y) offset,
               // x in the high bits.
               long halfInsetOffset = Float.floatToRawIntBits(halfInset) & 0xffffffffL | halfInsetBits << 32;
               float insetWidth = Float.intBitsToFloat((int)(cacheScope.h.c() >> 32)) - inset;
               float insetHeight = Float.intBitsToFloat((int)(cacheScope.h.c() & 0xffffffffL)) - inset;
               // The size shrinks by the full inset on each axis and is packed the same way, width
               // high and height low. For example, 100 by 40 with an inset of 2 gives 98 by 38.
               long insetSize = (long)Float.floatToRawIntBits(insetWidth) << 32
                       | Float.floatToRawIntBits(insetHeight) & 0xffffffffL;
               float doubledInset = inset * 2.0F;
               // The stroke covers the whole area when it is wider than the shape
               boolean fillArea = doubledInset > ti3.b(cacheScope.h.c());
               Outline outline = borderNode.A.createOutline(cacheScope.h.c(), cacheScope.h.getLayoutDirection(), cacheScope);
               // Generic path outlines are rendered into an offscreen bitmap unless the stroke
               // covers the whole area. In that case the outline is drawn directly further down.
               if (outline instanceof SourceAdapter) {
                  SolidColor brush = borderNode.z;
                  SourceAdapter genericOutline = (SourceAdapter)outline;
                  pc outlinePath = (pc)genericOutline.source;
                  if (!fillArea) {
                     int bitmapConfig;
                     ColorFilterValue colorFilter;
                     // With a brush, a color filter is built from the brush colour at alpha 1 and
                     // config 1 is requested. Without a brush, there is no filter and config 0 is
                     // used.
                     if (brush != null) {
                        long opaqueColor = PackedColors.b(brush.a, 1.0F);
                        colorFilter = new ColorFilterValue(5, opaqueColor);
                        bitmapConfig = 1;
                     } else {
                        colorFilter = null;
                        bitmapConfig = 0;
                     }

                     TextBounds pathBounds = outlinePath.c();
                     float boundsTop = pathBounds.top;
                     float boundsLeft = pathBounds.left;
                     // The cache holder and its path are created on first use and stored on the
                     // node, so later calls reuse the same objects.
                     qp borderCache = borderNode.x;
                     if (borderCache == null) {
                        borderCache = new qp();
                        borderNode.x = borderCache;
                     }

                     pc borderPath = borderCache.d;
                     if (borderPath == null) {
                        borderPath = rc.a();
                        borderCache.d = borderPath;
                     }

                     borderPath.e();
                     float rectLeft = pathBounds.left;
                     float rectBottom = pathBounds.bottom;
                     float rectRight = pathBounds.right;
                     float rectTop = pathBounds.top;
                     // rc.b is called when any bound is NaN, and the code then goes on with the
                     // same values.
                     if (Float.isNaN(rectLeft) || Float.isNaN(rectTop) || Float.isNaN(rectRight) || Float.isNaN(rectBottom)) {
                        rc.b("Invalid rectangle, make sure no value is NaN");
                     }

                     RectF rect = borderPath.b;
                     if (rect == null) {
                        rect = new RectF();
                        borderPath.b = rect;
                     }

                     rect.set(rectLeft, rectTop, rectRight, rectBottom);
                     Path androidPath = borderPath.a;
                     RectF pathRect = borderPath.b;
                     // The bounds rectangle is added counter-clockwise, then combined with the
                     // outline path through d with operation 0.
                     androidPath.addRect(pathRect, Path.Direction.CCW);
                     borderPath.d(borderPath, outlinePath, 0);
                     ObjectRef bitmapRef = new ObjectRef();
                     int bitmapWidth = (int)(float)Math.ceil(pathBounds.right - boundsLeft);
                     // Each bitmap dimension is the bounds extent rounded up, width in the high 32
                     // bits. For example, a left of 10.2 and a right of 30.7 give ceil(20.5) = 21.
                     long bitmapSize = (int)(float)Math.ceil(pathBounds.bottom - boundsTop) & 0xffffffffL | (long)bitmapWidth << 32;
                     qp imageCache = borderNode.x;
                     qb cachedImage = imageCache.a;
                     x8 cachedCanvas = imageCache.b;
                     ImageBitmapConfig currentConfig;
                     if (cachedImage != null) {
                        currentConfig = new ImageBitmapConfig(cachedImage.a());
                     } else {
                        currentConfig = null;
                     }

                     boolean configCompatible;
                     // A cached image whose config value is 0 counts as compatible with either
                     // request. Otherwise the cached config must equal the requested one.
                     if (currentConfig == null || currentConfig.a != 0) {
                        ImageBitmapConfig cachedConfig;
                        if (cachedImage != null) {
                           cachedConfig = new ImageBitmapConfig(cachedImage.a());
                        } else {
                           cachedConfig = null;
                        }

                        configCompatible = cachedConfig != null && bitmapConfig == cachedConfig.a;
                     } else {
                        configCompatible = true;
                     }

                     // Reuse the cached bitmap only if it is large enough and has a usable config
                     reuseBitmap: {
                        if (cachedImage != null && cachedCanvas != null) {
                           float drawWidth = Float.intBitsToFloat((int)(cacheScope.h.c() >> 32));
                           Bitmap cachedBitmap = cachedImage.a;
                           if (!(drawWidth > cachedBitmap.getWidth())
                                   && !(Float.intBitsToFloat((int)(cacheScope.h.c() & 0xffffffffL)) > cachedBitmap.getHeight())
                                   && configCompatible) {
                              break reuseBitmap;
                           }
                        }

                        // Reached when there is no cached image or canvas, or when the check
                        // fails. A new image of bitmapSize and a canvas over its bitmap replace
                        // both cache entries.
                        cachedImage = tu0.a((int)(bitmapSize >> 32), (int)(bitmapSize & 0xffffffffL), bitmapConfig);
                        imageCache.a = cachedImage;
                        cachedCanvas = new x8();
                        cachedCanvas.a = new Canvas(ga.d(cachedImage));
                        imageCache.b = cachedCanvas;
                     }

                     xx bitmapScope = imageCache.c;
                     if (bitmapScope == null) {
                        bitmapScope = new xx();
                        imageCache.c = bitmapScope;
                     }

                     tw2 drawContext = bitmapScope.i;
                     wx drawParams = bitmapScope.h;
                     long drawSize = Bits.toSizeBits(bitmapSize);
                     LayoutDirection layoutDirection = cacheScope.h.getLayoutDirection();
                     DrawScope drawScope = bitmapScope;
                     DensityScale savedDensity = drawParams.a;
                     LayoutDirection savedLayoutDirection = drawParams.b;
                     vx savedCanvas = drawParams.c;
                     long savedSize = drawParams.d;
                     // The shared draw parameters are saved, pointed at this density, direction,
                     // canvas and size, and restored after drawing. Without the restore, the scope
                     // would stay bound to this bitmap's canvas.
                     drawParams.a = cacheScope;
                     drawParams.b = layoutDirection;
                     drawParams.c = cachedCanvas;
                     drawParams.d = drawSize;
                     cachedCanvas.l();
                     DrawScope.E(drawScope, PackedColors.b, drawSize, 58);
                     float translateX = -boundsLeft;
                     float translateY = -boundsTop;
                     ((DrawTransform)drawContext.i).V(translateX, translateY);
                     try {
                        // The outline is stroked with a width of doubledInset, twice the inset.
                        DrawScope.t(drawScope, outlinePath, brush, 0.0F, new StrokeStyle(doubledInset, 4.0F, 0, 0), 52);
                        // Each axis grows by one pixel relative to the draw size. For example, a
                        // width of 100 gives (100 + 1) / 100 = 1.01, so the border path is drawn
                        // slightly enlarged about the pivot.
                        float scaleX = (Float.intBitsToFloat((int)(drawScope.c() >> 32)) + 1.0F)
                                / Float.intBitsToFloat((int)(drawScope.c() >> 32));
                        float scaleY = (Float.intBitsToFloat((int)(drawScope.c() & 0xffffffffL)) + 1.0F)
                                / Float.intBitsToFloat((int)(drawScope.c() & 0xffffffffL));
                        long pivot = drawScope.V();
                        long contextSize = drawContext.h();
                        // The calls on drawContext.e() before and after, together with
                        // drawContext.s restoring the saved size, bracket the scaled draw. The
                        // finally block keeps the bracket balanced on failure.
                        drawContext.e().l();
                        try {
                           ((DrawTransform)drawContext.i).Q(scaleX, scaleY, pivot);
                           DrawScope.t(drawScope, borderPath, brush, 0.0F, null, 28);
                        } finally {
                           drawContext.e().i();
                           drawContext.s(contextSize);
                        }
                     } finally {
                        ((DrawTransform)drawContext.i).V(-translateX, -translateY);
                     }

                     cachedCanvas.i();
                     drawParams.a = savedDensity;
                     drawParams.b = savedLayoutDirection;
                     drawParams.c = savedCanvas;
                     drawParams.d = savedSize;
                     // prepareToDraw asks Android to get the bitmap ready for drawing. The image
                     // then reaches the tp action through the ObjectRef.
                     cachedImage.a.prepareToDraw();
                     bitmapRef.h = cachedImage;
                     return cacheScope.withDrawAction(new tp(pathBounds, bitmapRef, bitmapSize, colorFilter));
                  }

                  // Reached only when the doubled inset exceeds the area, so the outline is drawn
                  // directly by p0 with mode 2 and no bitmap.
                  drawResult = cacheScope.withDrawAction(new p0(genericOutline, 2, brush));
               } else if (outline instanceof RoundedRectOutline) {
                  SolidColor brush = borderNode.z;
                  RoundRect roundRect = ((RoundedRectOutline)outline).a;
                  // When RoundRects.n accepts the rectangle, only the top-left radius is passed
                  // on, and sp strokes the shape with a width of inset.
                  if (RoundRects.n(roundRect)) {
                     long cornerRadius = roundRect.topLeftRadius;
                     StrokeStyle stroke = new StrokeStyle(inset, 4.0F, 0, 0);
                     drawResult = cacheScope.withDrawAction(new sp(fillArea, brush, cornerRadius, halfInset, inset, halfInsetOffset, insetSize, stroke));
                  } else {
                     qp borderCache = borderNode.x;
                     if (borderCache == null) {
                        borderCache = new qp();
                        borderNode.x = borderCache;
                     }

                     pc borderPath = borderCache.d;
                     if (borderPath == null) {
                        borderPath = rc.a();
                        borderCache.d = borderPath;
                     }

                     borderPath.e();
                     pc.b(borderPath, roundRect);
                     if (!fillArea) {
                        // Cut out the inner rounded rectangle so only the border remains
                        pc innerPath = rc.a();
                        // The inner rectangle runs from (inset, inset) to the outer extent minus
                        // inset, relative to the outer top-left. For example, a width of 100 with
                        // an inset of 2 gives 2 to 98. Each corner radius goes through
                        // CornerRadii.t0 with the inset.
                        float innerRight = roundRect.right - roundRect.left - inset;
                        float innerBottom = roundRect.bottom - roundRect.top - inset;
                        long topLeftRadius = CornerRadii.t0(roundRect.topLeftRadius, inset);
                        long topRightRadius = CornerRadii.t0(roundRect.topRightRadius, inset);
                        long bottomLeftRadius = CornerRadii.t0(roundRect.bottomLeftRadius, inset);
                        long bottomRightRadius = CornerRadii.t0(roundRect.bottomRightRadius, inset);
                        pc.b(innerPath, new RoundRect(inset, inset, innerRight, innerBottom, topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius));
                        borderPath.d(borderPath, innerPath, 0);
                     }

                     drawResult = cacheScope.withDrawAction(new p0(borderPath, 1, brush));
                  }
               } else if (outline instanceof RectangleOutline) {
                  SolidColor brush = borderNode.z;
                  // When the stroke fills the area, the full size is filled from the origin.
                  // Otherwise a stroke of width inset is drawn at the half-inset offset over the
                  // shrunk size, so a stroke centred on that rectangle spans 0 to inset at the
                  // edges.
                  long rectTopLeft = fillArea ? 0L : halfInsetOffset;
                  long rectSize = fillArea ? cacheScope.h.c() : insetSize;
                  DrawStyle drawStyle = fillArea ? Fill.INSTANCE : new StrokeStyle(inset, 4.0F, 0, 0);
                  drawResult = cacheScope.withDrawAction(new rp(brush, rectTopLeft, rectSize, drawStyle));
               } else {
                  // Any other outline type calls mc3.h, and the case returns null.
                  mc3.h();
                  drawResult = null;
               }
            } else {
               drawResult = cacheScope.withDrawAction(new b5(18));
            }

            return drawResult;
         }
         case 10:
            SessionController controller = (SessionController)this.target;
            WireTimestamp timestamp = (WireTimestamp)arg;
            timestamp.getClass();
            long startNs = timestamp.a;
            // Locking the controller makes the test and the set of firstSeenNs one step. Only the
            // first start timestamp of a session that is not closed is recorded, and later ones
            // are ignored.
            synchronized(controller) {
               if (!controller.closed && controller.firstSeenNs == null) {
                  controller.firstSeenNs = startNs;
                  String message = "StartSession atNs=" + startNs;
                  controller.logger.invoke(message);
                  // Expiry is scheduled only when the session is not established and lastSeenNs is
                  // still null.
                  if (!controller.established && controller.lastSeenNs == null) {
                     long elapsedMs = (((Number)controller.clock.provide()).longValue() - startNs) / 1000000L;
                     // The session may wait 30 s from its start. The time already elapsed is
                     // subtracted and the result is clamped at 0, so a timestamp 12 s old gives a
                     // delay of 18000 ms, and one 45 s old gives 0.
                     long delayMs = 30000L - elapsedMs;
                     if (delayMs < 0L) {
                        delayMs = 0L;
                     }

                     ClickAction expireAction = new ClickAction(0, controller, SessionController.class, "expire", "expire()V", 0, 19);
                     // The handle returned by peer.f is kept in onCloseAction.
                     controller.onCloseAction = (ValueProvider3)controller.peer.f(delayMs, expireAction);
                  }
               }
            }

            return Unit.INSTANCE;
         case 11:
            TraceSink traceSink = (TraceSink)this.target;
            String line = (String)arg;
            line.getClass();
            // Lines starting with "Microphone: " go to RecentLog even when the sink is null. All
            // other lines are timestamped and written only when a sink exists.
            if (TextUtilsKt.startsWith(line, "Microphone: ", false)) {
               LogQueue recentBuffer = RecentLog.queue;
               RecentLog.recordLog(traceSink, line);
            } else if (traceSink != null) {
               long nowMillis = System.currentTimeMillis();
               String formatted = CarPlayHostActivity.formatLogLine(nowMillis, line);
               traceSink.b(formatted);
            }

            return Unit.INSTANCE;
         case 12:
            BooleanHolder found = (BooleanHolder)this.target;
            ObjectSupplier node = (ObjectSupplier)arg;
            boolean stop = false;
            // Once found is true it stays true. Otherwise the first attached node sets it. The
            // return value is the negation, so true means keep visiting and false means stop.
            if (!found.value) {
               node.getClass();
               if (((SemanticsDefaultNode)node).attached) {
                  stop = true;
               }
            } else {
               stop = true;
            }

            found.value = stop;
            return !stop;
         case 13:
            ClusterInfoView infoView = (ClusterInfoView)this.target;
            Snapshot nowPlaying = (Snapshot)arg;
            nowPlaying.getClass();
            infoView.nowPlaying = nowPlaying;
            Long shownRevision = infoView.hideAtMillisBoxed;
            long revision = nowPlaying.revision;
            // The hide time is reset only for a new revision, which is stored in
            // hideAtMillisBoxed. Repeated updates of the same revision therefore do not extend it.
            // For example, a changedAt of 1000 gives 9000.
            if (shownRevision == null || shownRevision != revision) {
               infoView.hideAtMillisBoxed = revision;
               infoView.hideAtMillis = nowPlaying.changedAt + 8000L;
            }

            // Visibility is recomputed on every update, even when the hide time is unchanged.
            infoView.updateVisibility();
            return Unit.INSTANCE;
         case 14:
            Object owner = this.target;
            SafeAreaRect safeArea = (SafeAreaRect)arg;
            safeArea.getClass();
            DiPlayState.updateLayout(owner, safeArea);
            return Unit.INSTANCE;
         case 15:
            CallbackRunnable callback = (CallbackRunnable)this.target;
            PointerInputChange change = (PointerInputChange)arg;
            // The pointer change is not used; each event simply runs the callback.
            callback.provide();
            return Unit.INSTANCE;
         case 16:
            ResultListener current = (ResultListener)this.target;
            ResultListener command = (ResultListener)arg;
            // The three-character prefix marks the current command with " > " and other commands
            // with spaces, which keeps the lines aligned.
            String marker = "   ";
            if (current == command) {
               marker = " > ";
            }

            String description;
            if (command instanceof CommitTextCommand) {
               // The two text commands report only the text length and the cursor position, never
               // the text itself.
               StringBuilder commitText = new StringBuilder("CommitTextCommand(text.length=");
               CommitTextCommand commitCommand = (CommitTextCommand)command;
               commitText.append(commitCommand.a.text.length());
               commitText.append(", newCursorPosition=");
               int commitCursor = commitCommand.b;
               description = AudioFormatUtils.appendQuoted(commitText, commitCursor, ')');
            } else if (command instanceof SetComposingTextCommand) {
               StringBuilder composingText = new StringBuilder("SetComposingTextCommand(text.length=");
               SetComposingTextCommand composingCommand = (SetComposingTextCommand)command;
               composingText.append(composingCommand.a.text.length());
               composingText.append(", newCursorPosition=");
               int composingCursor = composingCommand.b;
               description = AudioFormatUtils.appendQuoted(composingText, composingCursor, ')');
            } else if (command instanceof SetComposingRegionCommand) {
               description = ((SetComposingRegionCommand)command).toString();
            } else if (command instanceof DeleteSurroundingTextCommand) {
               description = ((DeleteSurroundingTextCommand)command).toString();
            } else if (command instanceof DeleteSurroundingCodePointsCommand) {
               description = ((DeleteSurroundingCodePointsCommand)command).toString();
            } else if (command instanceof SetSelectionCommand) {
               description = ((SetSelectionCommand)command).toString();
            } else if (command instanceof FinishComposingTextCommand) {
               description = "FinishComposingTextCommand()";
            } else if (command instanceof DeleteAllCommand) {
               description = "DeleteAllCommand()";
            } else {
               // Unknown types fall back to the string from ClassReference.a(...).c(), or to a
               // fixed placeholder when that is null.
               description = ClassReference.a(command.getClass()).c();
               if (description == null) {
                  description = "{anonymous EditCommand}";
               }

               description = "Unknown EditCommand: ".concat(description);
            }

            return marker.concat(description);
         case 17:
            FontResolverImpl resolver = (FontResolverImpl)this.target;
            TypefaceRequest request = (TypefaceRequest)arg;
            FontSpec fontWeight = request.fontWeight;
            int fontStyle = request.fontStyle;
            int fontSynthesis = request.fontSynthesis;
            Object cacheKey = request.resourceLoaderCacheKey;
            // The request is rebuilt with a null family, so the resolver receives a null family
            // along with the original weight, style and synthesis.
            TypefaceRequest requestWithoutFamily = new TypefaceRequest(null, fontWeight, fontStyle, fontSynthesis, cacheKey);
            return resolver.resolve(requestWithoutFamily.fontFamily, fontWeight, fontStyle, fontSynthesis).value;
         case 18:
            List lines = (List)this.target;
            NmeaSentenceBuilder sentence = (NmeaSentenceBuilder)arg;
            sentence.getClass();
            // Each line is added to field 0 in list order. An empty list leaves the sentence
            // unchanged.
            Iterator lineIterator = lines.iterator();

            while(lineIterator.hasNext()) {
               sentence.put(0, (String)lineIterator.next());
            }

            return Unit.INSTANCE;
         case 19:
            SentenceData data = (SentenceData)this.target;
            NmeaSentenceBuilder fields = (NmeaSentenceBuilder)arg;
            fields.getClass();
            // Fields are written in index order from 0 to 4, and each element of data.d is added
            // to field 3 in turn.
            fields.put(0, data.a);
            fields.put(1, data.b);
            fields.putInt(2, data.c);
            Iterator valueIterator = data.d.iterator();

            while(valueIterator.hasNext()) {
               String value = (String)valueIterator.next();
               fields.put(3, value);
            }

            fields.putInt(4, data.e);
            return Unit.INSTANCE;
         case 20:
            UsbLogHolder logHolder = (UsbLogHolder)this.target;
            String warning = (String)arg;
            warning.getClass();
            // Each warning goes to logcat first. A failure in the sink is swallowed, so this case
            // never throws after the null check.
            Log.w("xcertplay-usb", warning);

            try {
               logHolder.sink.write(warning);
            } catch (Throwable ignored) {
            }

            return Unit.INSTANCE;
         case 21:
            ConsumedInsetsModifierNode insetsNode = (ConsumedInsetsModifierNode)this.target;
            ObjectSupplier traversable = (ObjectSupplier)arg;
            traversable.getClass();
            // The visited node's provided insets become this node's consumed insets, and the case
            // always returns FALSE.
            insetsNode.consumedInsets = ((ConsumedInsetsModifierNode)traversable).providedInsets;
            return Boolean.FALSE;
         case 22:
            // Builds id/alternate:class.subclass.protocol x endpoints, with the codes in lowercase
            // hex. For example, interface 0, setting 0, class 255, subclass 66, protocol 1 and 2
            // endpoints give 0/0:ff.42.1x2.
            UsbInterface usbInterface = ((UsbConfiguration)this.target).getInterface((Integer)arg);
            usbInterface.getClass();
            int interfaceId = usbInterface.getId();
            int alternateSetting = usbInterface.getAlternateSetting();
            int interfaceClass = usbInterface.getInterfaceClass();
            ProtocolUtils.checkRadix(16);
            String classHex = Integer.toString(interfaceClass, 16);
            classHex.getClass();
            int interfaceSubclass = usbInterface.getInterfaceSubclass();
            ProtocolUtils.checkRadix(16);
            String subclassHex = Integer.toString(interfaceSubclass, 16);
            subclassHex.getClass();
            int interfaceProtocol = usbInterface.getInterfaceProtocol();
            ProtocolUtils.checkRadix(16);
            String protocolHex = Integer.toString(interfaceProtocol, 16);
            protocolHex.getClass();
            int endpointCount = usbInterface.getEndpointCount();
            StringBuilder summary = new StringBuilder();
            summary.append(interfaceId);
            summary.append("/");
            summary.append(alternateSetting);
            summary.append(":");
            summary.append(classHex);
            summary.append(".");
            summary.append(subclassHex);
            summary.append(".");
            summary.append(protocolHex);
            summary.append("x");
            summary.append(endpointCount);
            return summary.toString();
         case 23:
            AdbConnection connection = (AdbConnection)this.target;
            int timeoutMs = (Integer)arg;
            Socket socket = connection.socket;
            // With no socket the call does nothing. A SocketException is rethrown unchanged,
            // without being declared.
            if (socket != null) {
               try {
                  socket.setSoTimeout(timeoutMs);
               } catch (SocketException e) {
                  throw sneakyThrow(e);
               }
            }

            return Unit.INSTANCE;
         case 24:
            ((IntegerRef)this.target).element++;
            return Unit.INSTANCE;
         case 25:
            MainActivity mainActivity = (MainActivity)this.target;
            Boolean ready = (Boolean)arg;
            // The Boolean is ignored; every call posts TaskRunner kind 12 to the activity's UI
            // thread.
            arg = new TaskRunner(mainActivity, 12);
            mainActivity.runOnUiThread((Runnable)arg);
            return Unit.INSTANCE;
         case 26:
            MapEmbedService mapService = (MapEmbedService)this.target;
            Handler handler = mapService.handler;
            boolean keepRunning = (Boolean)arg;
            // Only false triggers a release. On the handler's own looper it runs at once; on any
            // other thread it is posted, so it always runs on that looper.
            if (!keepRunning) {
               if (ComposableFunctions.areEqual(Looper.myLooper(), handler.getLooper())) {
                  mapService.release();
               } else {
                  arg = new TaskRunner(mapService, 13);
                  handler.post((Runnable)arg);
               }
            }

            return Unit.INSTANCE;
         case 27:
            UsbLogHolder logSink = (UsbLogHolder)this.target;
            String info = (String)arg;
            info.getClass();
            Log.i("xcertplay-usb", info);
            // Unlike the warning case above, a failure in the sink propagates to the caller here.
            logSink.sink.write(info);
            return Unit.INSTANCE;
         case 28:
            ((ErrorSink)this.target).closeWith((Throwable)null);
            return Unit.INSTANCE;
         default:
            SharedPreferences preferences = (SharedPreferences)this.target;
            boolean pending = (Boolean)arg;
            SharedPreferences.Editor editor = preferences.edit();
            // True stores restore_pending as true, while false removes the key instead of storing
            // false. commit writes synchronously and returns whether the write succeeded.
            if (pending) {
               editor.putBoolean("restore_pending", true);
            } else {
               editor.remove("restore_pending");
            }

            return editor.commit();
      }
   }

   // Rethrows a checked exception without wrapping or declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
