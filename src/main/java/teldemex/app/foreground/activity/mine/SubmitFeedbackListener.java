/*
 * Submit handler of FeedbackActivity. It validates the trimmed content, then sends the type,
 * contact and content through UserApi.sendFeedback with a FeedbackSubmitCallback that reports back
 * on the UI thread.
 */
package teldemex.app.foreground.activity.mine;

import android.view.View;

import teldemex.app.foreground.dialog.LoadingDialog;
import teldemex.app.shenmaapp.R;
import app.user.UserApi;

class SubmitFeedbackListener implements View.OnClickListener {
    final FeedbackActivity activity;

    SubmitFeedbackListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Whitespace-only content counts as empty. In that case only a reminder is shown, with no
        // request and no loading dialog.
        if (activity.contentInput.getText().toString().trim().isEmpty()) {
            activity.dialogHelper.showConfirm(activity, "提示", "您的反馈内容还没填写呢~", "我知道了", null);
        } else {
            LoadingDialog.showLoading(activity, "提交中...");

            int type;
            // Maps the checked radio button to a type code. Any other id, including -1 when
            // nothing is checked, gives type 1.
            switch (activity.typeGroup.getCheckedRadioButtonId()) {
                case R.id.rb_feedback_2:
                    type = 2;
                    break;
                case R.id.rb_feedback_3:
                    type = 3;
                    break;
                case R.id.rb_feedback_4:
                    type = 4;
                    break;
                default:
                    type = 1;
            }

            UserApi.sendFeedback(type, activity.contactInput.getText().toString().trim(), activity.contentInput.getText().toString().trim(), new FeedbackSubmitCallback(this));
        }
    }
}
