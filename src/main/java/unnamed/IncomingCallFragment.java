/*
 * Shows an in-call screen with an incoming-call panel and an off-hook panel, whose buttons act
 * through HfpController. getInstance keeps one shared fragment, and onCreateView inflates the
 * layout and wires the three buttons to onClick. onDestroyView clears the shared reference. Every
 * click, whichever view it comes from, ends with IoUtils.notifyUserAction.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.carlifevehicle.CarlifeActivity;
import com.ralbetia.app.R;

public final class IncomingCallFragment extends BaseFragment implements View.OnClickListener {
    public static IncomingCallFragment instance;
    public TextView incomingNameText;
    public View incomingLayout;
    public TextView offhookNameText;
    public View incomingBreakButton;
    public View offhookLayout;
    public View offhookBreakButton;
    public View answerButton;

    /**
     * Reuses the shared instance while isValid accepts it. onDestroyView clears it, so the next
     * call creates a fresh fragment.
     */
    public static IncomingCallFragment getInstance() {
        if (!isValid(instance)) {
            instance = new IncomingCallFragment();
        }
        return instance;
    }

    @Override // unnamed.BaseFragment
    public final void dismissFromActivity() {
        // When no activity is set, dismissing does nothing.
        CarlifeActivity carlifeActivity = activity;
        if (carlifeActivity != null) {
            carlifeActivity.dismissFragment();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        // The layout is inflated without a parent, so its root layout parameters are not resolved
        // against viewGroup.
        this.rootView = layoutInflater.inflate(R.layout.frag_incall, (ViewGroup) null);
        this.incomingLayout = this.rootView.findViewById(R.id.incall_layout_incoming);
        this.incomingNameText = (TextView) this.rootView.findViewById(R.id.incall_tv_incoming_name);
        this.answerButton = this.rootView.findViewById(R.id.incall_ib_incoming_answer);
        // The fragment itself listens to all three buttons, so onClick tells them apart by view
        // id.
        this.answerButton.setOnClickListener(this);
        this.incomingBreakButton = this.rootView.findViewById(R.id.incall_ib_incoming_break);
        this.incomingBreakButton.setOnClickListener(this);
        this.offhookLayout = this.rootView.findViewById(R.id.incall_layout_offhook);
        this.offhookNameText = (TextView) this.rootView.findViewById(R.id.incall_tv_offhook_name);
        this.offhookBreakButton = this.rootView.findViewById(R.id.incall_ib_offhook_break);
        this.offhookBreakButton.setOnClickListener(this);
        return this.rootView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.incall_ib_incoming_answer) {
            View answerView = this.answerButton;
            // accepted stays false when there is no HFP client, when acceptCall returns false, or
            // when it throws RemoteException. In those cases the answer button stays enabled for
            // another try; only a successful accept disables it.
            boolean accepted = false;
            HfpClient hfpClient = (HfpClient) HfpController.getInstance().client;
            if (hfpClient != null) {
                try {
                    if (((HfpClientProxy) hfpClient).acceptCall()) {
                        AppLog.debug("rr", "Accept call in success");
                        accepted = true;
                    } else {
                        AppLog.debug("rr", "Accept call in failure");
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            answerView.setEnabled(!accepted);
        } else if (id == R.id.incall_ib_incoming_break) {
            // A true result from endCall disables the button, and a false result leaves it
            // enabled.
            this.incomingBreakButton.setEnabled(!HfpController.getInstance().endCall());
        } else if (id == R.id.incall_ib_offhook_break) {
            this.offhookBreakButton.setEnabled(!HfpController.getInstance().endCall());
        }
        IoUtils.notifyUserAction();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        instance = null;
    }
}
