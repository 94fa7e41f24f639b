/*
 * Builds the personal center screen and switches it between a logged-in and a logged-out layout
 * from AppState.userInfo. onCreateView inflates the layout once, and bindViews wires each row to a
 * small listener class that keeps a reference back to this fragment and uses its package-private
 * fields and methods. onStart calls refreshUserState, which for a logged-in user starts an
 * AvatarLoader thread; loadAvatar downloads the image and posts an AvatarBitmapRunnable to draw
 * it. A picked photo comes back through onActivityResult, which scales and uploads it, and the
 * upload listener chain then saves it into the profile.
 */
package teldemex.app.foreground.fragment.mine;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import teldemex.app.foreground.AppUtils;
import teldemex.app.foreground.dialog.BaseTwoButtonDialog;
import teldemex.app.foreground.dialog.LoadingDialog;
import teldemex.app.foreground.dialog.TwoButtonDialog;
import teldemex.app.foreground.fragment.BaseFragment;
import teldemex.app.shenmaapp.R;
import teldemex.app.state.AppState;
import app.user.UserApi;

import de.hdodenhof.circleimageview.CircleImageView;

import com.readystatesoftware.viewbadger.BadgeView;
import com.squareup.picasso.Picasso;

import java.io.IOException;

/**
 * 个人中心
 */
public class MineFragment extends BaseFragment {

    /**
     * Inflated once and reused, so a later onCreateView returns the same views and listeners.
     */
    private View rootView;

    /**
     * Package-private so the nickname and signature runnables can set the text after a save.
     */
    TextView nicknameText,//昵称显示
            mottoText;//签名
    
    private ImageView divider1,//分割线
            divider2;//分割线

    /**
     * Package-private so AvatarBitmapRunnable can draw the downloaded image into it.
     */
    CircleImageView avatarImage;//头像

    private Button exitButton,//退出登陆
            userInfoButton;//个人信息

    private ImageButton infoCenterButton;//信息中心

    private TextView loginText;//登陆

    /**
     * Captured in bindViews so onActivityResult can read the picked image.
     */
    private ContentResolver contentResolver;

    /**
     * One dialog instance is shared by the avatar, logout and login prompts. NotLoggedInListener
     * dismisses it through this field.
     */
    BaseTwoButtonDialog dialogHelper = new TwoButtonDialog();

    /**
     * Called only from onCreateView on first inflation, when getActivity is expected to be
     * non-null.
     */
    private void bindViews(View rootView) {
        contentResolver = this.getActivity().getContentResolver();

        this.avatarImage = (CircleImageView) rootView.findViewById(R.id.iv_mine_head);
        
        this.nicknameText = (TextView) rootView.findViewById(R.id.tv_mine_cellphone);
        this.mottoText = (TextView) rootView.findViewById(R.id.tv_mine_motto);
        
        this.loginText = (TextView) rootView.findViewById(R.id.tv_mine_login);
        this.divider1 = (ImageView) rootView.findViewById(R.id.iv_login_divider_1);
        this.divider2 = (ImageView) rootView.findViewById(R.id.iv_login_divider_2);

        this.exitButton = (Button) rootView.findViewById(R.id.btn_mine_listitem_exit);
        this.userInfoButton = (Button) rootView.findViewById(R.id.btn_mine_listitem_userinfo);

        this.infoCenterButton = (ImageButton) rootView.findViewById(R.id.ib_info_center);
        this.infoCenterButton.setOnClickListener(new InfoCenterClickListener(this));

        this.loginText.setOnClickListener(new LoginClickListener(this));

        this.avatarImage.setOnClickListener(new AvatarClickListener(this));
        this.nicknameText.setOnClickListener(new NicknameClickListener(this));
        // Nickname and signature taps open edit dialogs without a login check. Both views are
        // hidden while logged out.
        this.mottoText.setOnClickListener(new SignatureEditListener(this));
        ((Button) rootView.findViewById(R.id.btn_mine_listitem_userinfo)).setOnClickListener(new UserInfoClickListener(this));
        ((Button) rootView.findViewById(R.id.btn_mine_listitem_code)).setOnClickListener(new MyCodeClickListener(this));
        ((Button) rootView.findViewById(R.id.btn_mine_listitem_friend)).setOnClickListener(new MyFriendClickListener(this));
        ((Button) rootView.findViewById(R.id.btn_mine_listitem_contact)).setOnClickListener(new ContactUsClickListener(this));
        ((Button) rootView.findViewById(R.id.btn_mine_listitem_problem)).setOnClickListener(new ProblemCenterClickListener(this));
        this.exitButton.setOnClickListener(new LogoutClickListener(this));

        // Replaces the shared AppState badge with one attached to the info center button. This
        // happens each time this fragment first inflates its view.
        AppState.systemBadge = new BadgeView(this.getActivity(), this.infoCenterButton);
        AppUtils.fixViewSize(this.getActivity(), AppState.systemBadge);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The null check keeps the first view tree, so later calls skip rebinding.
        if(this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.fragment_user, container, false);
            this.bindViews(this.rootView);
        }
        return this.rootView;
    }

    /**
     * 根据登陆状态刷新界面
     */
    final void refreshUserState() {
        // The logged-in branch hides the login text and shows the profile rows; the else branch
        // does the reverse.
        if(AppState.userInfo.loggedIn) {
            this.loginText.setVisibility(View.GONE);
            this.nicknameText.setVisibility(View.VISIBLE);
            this.mottoText.setVisibility(View.VISIBLE);
            this.nicknameText.setText(AppState.userInfo.uname);
            this.exitButton.setVisibility(View.VISIBLE);
            this.userInfoButton.setVisibility(View.VISIBLE);
            this.infoCenterButton.setVisibility(View.VISIBLE);
            this.divider2.setVisibility(View.VISIBLE);
            this.divider1.setVisibility(View.VISIBLE);

            // A null or empty introduction shows the edit hint in its place.
            if(AppState.userInfo.introduce == null || AppState.userInfo.introduce.isEmpty())
                this.mottoText.setText("点击编辑签名");
            else
                this.mottoText.setText(AppState.userInfo.introduce);

            // A new thread is started on each refresh because loadAvatar blocks on the network
            // download.
            new AvatarLoader(this).start();
        }else {
            this.loginText.setVisibility(View.VISIBLE);
            this.nicknameText.setVisibility(View.GONE);
            this.mottoText.setVisibility(View.GONE);
            this.exitButton.setVisibility(View.GONE);
            this.userInfoButton.setVisibility(View.GONE);
            this.infoCenterButton.setVisibility(View.GONE);
            this.divider2.setVisibility(View.GONE);
            this.divider1.setVisibility(View.GONE);

            // While logged out the default avatar resource is shown and nothing is downloaded.
            this.avatarImage.setImageResource(R.mipmap.personal_center_icon);
        }

        // Badges are refreshed in both states.
        AppState.refreshBadges(this.getActivity());
    }

    /**
     * 提示用户登陆
     */
    final void showLoginPrompt() {
        // The prompt's callback, NotLoggedInListener, opens the login screen from onCancel.
        this.dialogHelper.showTwoButton(this.getActivity(), "提示", "您尚未登录", "现在登录", "稍后再说", new NotLoggedInListener(this));
    }

    /**
     * 从网络加载头像
     */
    final void loadAvatar() {
        // When avatar is null or empty, nothing is fetched and the current image stays.
        if(AppState.userInfo.avatar != null && !AppState.userInfo.avatar.isEmpty()) {
            Bitmap bitmap;

            try{
                // Picasso's get() downloads synchronously, so this must run off the UI thread. The
                // stored avatar value is appended to a fixed host prefix.
                bitmap = Picasso.with(this.getActivity()).load("http://img1.pictures.example/" + AppState.userInfo.avatar).get();
                Activity activity = this.getActivity();
                // If the fragment detached during the download, getActivity is null and the bitmap
                // is dropped.
                if(activity == null)
                    return;
                else
                    activity.runOnUiThread(new AvatarBitmapRunnable(this, bitmap));
            }catch(IOException e) {
                // A failed download is only logged, and the current image stays.
                e.printStackTrace();
            }
        }
    }

    /** 用于上传头像，请求编码，任意选取，但需唯一 */
    final int requestCode = 1;

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);

        // A result is handled only when it matches requestCode with RESULT_OK. Any other result
        // opens no loading dialog.
        if(reqCode == requestCode && resultCode == Activity.RESULT_OK) {
            LoadingDialog.showLoading(this.getActivity(), "正在上传...");
            // data carries the picked image's URI, which the content resolver reads below.
            Uri mImageCaptureUri = data.getData();//获取照片URI

            String[] proj = {MediaStore.Images.Media.DATA};//TODO 清理

            try {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(contentResolver, mImageCaptureUri);
                // This uses the same scaling as AvatarBitmapRunnable: width 320 with the ratio
                // kept, so 1000x1500 gives 1500*320/1000 = 480.
                int newHeight = bitmap.getHeight() * 320 / bitmap.getWidth();
                // The loading dialog stays open until a runnable from the upload listener chain
                // dismisses it.
                UserApi.uploadAvatar(Bitmap.createScaledBitmap(bitmap, 320, newHeight, false), new AvatarUploadListener(this));
            } catch (IOException e) {
                e.printStackTrace();
                // No upload started, so this path closes the dialog opened above and reports the
                // failure itself.
                LoadingDialog.dismissLoading();
                Toast.makeText(this.getActivity(), "上传失败", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Redraws on every start, for example after returning from the login screen.
        this.refreshUserState();
    }
}
