/*
 * Static helpers around platform calls that may be missing or may fail, each catching any
 * Throwable and falling back to an older call or a neutral value. Its other helpers move text
 * between semantic nodes and the platform's view translation API. Requests are built from a node's
 * joined text list and keyed by the host view's autofill id. Responses are written back through
 * the action the node stores under the text key.
 */
package unnamed;

import android.app.job.JobParameters;
import android.content.Context;
import android.graphics.Path;
import android.util.LongSparseArray;
import android.view.DisplayCutout;
import android.view.translation.TranslationRequestValue;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;
import android.widget.EdgeEffect;

import androidx.work.impl.background.systemjob.SystemJobService;

import java.util.List;
import java.util.function.Consumer;

public abstract class CompatApi {
        /**
         * Falls back to the one-argument constructor if the two-argument form throws.
         */
        public static EdgeEffect createEdgeEffect(Context context) {
            try {
                return new EdgeEffect(context, null);
            } catch (Throwable e) {
                return new EdgeEffect(context);
            }
        }

        /**
         * onPullDistance returns the distance it consumed; the fallback onPull returns nothing, so
         * 0 is reported as consumed.
         */
        public static float pullEdgeEffect(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
            try {
                return edgeEffect.onPullDistance(deltaDistance, displacement);
            } catch (Throwable th) {
                edgeEffect.onPull(deltaDistance, displacement);
                return 0.0F;
            }
        }

        /**
         * Returns 0 whenever the distance query throws.
         */
        public static float getEdgeDistance(EdgeEffect edgeEffect) {
            try {
                return edgeEffect.getDistance();
            } catch (Throwable e) {
                return 0.0F;
            }
        }

        /**
         * Reasons from 1 to 15 pass through unchanged.
         */
        public static int sanitizeStopReason(JobParameters parameters) {
            int stopReason = parameters.getStopReason();
            String tag = SystemJobService.l;
            // Unknown stop reasons are reported as -512
            if (stopReason >= 1 && stopReason <= 15) {
                return stopReason;
            }
            return -512;
        }

        /**
         * Each view id is narrowed to int for the node lookup; ids with no node or no text list
         * produce no request, and the list items are joined with newlines.
         */
        public static void sendTranslationRequests(TranslationHost host, long[] viewIds, Consumer requestConsumer) {
            for (long viewId : viewIds) {
                NodeHolder holder = (NodeHolder) host.getNodeTree().findNode((int) viewId);
                TextNode node = holder != null ? holder.node : null;
                if (node != null) {
                    ViewTranslationRequest.Builder builder = new ViewTranslationRequest.Builder(host.view.getAutofillId(), node.id);
                    List textList = (List) node.config.props.get(LabelKeys.textList);
                    if (textList != null) {
                        String textValue = CollectionUtils.joinToString(textList, "\n", null, null, null, 62);
                        builder.setValue("android:text", TranslationRequestValue.forText(new qf(textValue)));
                        requestConsumer.accept(builder.build());
                    }
                }
            }
        }

        /**
         * Entries missing a response, a text value, a node or a stored action are skipped
         * silently; otherwise the translated text is passed to the node's text action.
         */
        public static void applyTranslationResponses(TranslationHost host, LongSparseArray responses) {
            int size = responses.size();
            for (int i = 0; i < size; i++) {
                long virtualId = responses.keyAt(i);
                ViewTranslationResponse response = (ViewTranslationResponse) responses.get(virtualId);
                CharSequence text = null;
                TranslationResponseValue value = response != null ? TranslationHelper.getResponseValue(response) : null;
                if (value != null && (text = value.getText()) != null) {
                    NodeHolder holder = (NodeHolder) host.getNodeTree().findNode((int) virtualId);
                    TextNode node = holder != null ? holder.node : null;
                    if (node != null) {
                        ActionEntry actionEntry = (ActionEntry) node.config.props.get(SemanticKeys.textKey);
                        if (actionEntry != null) {
                            Function1 function1 = (Function1) actionEntry.action;
                            if (function1 != null) {
                                function1.invoke(new qf(text.toString()));
                            }
                        }
                    }
                }
            }
        }

        public static Path getCutoutPath(DisplayCutout cutout) {
            return cutout.getCutoutPath();
        }

    }
