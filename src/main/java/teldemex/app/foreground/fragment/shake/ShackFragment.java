/*
 * Runs a shake game. While sensing, onSensorChanged stores accelerometer readings, and a Timer
 * calls updateShake every tickPeriodMs on a background thread. Each tick moves and bounces the
 * icon inside bounds set by enterShakeMode, then posts AnimationRunnable to draw the result. Fast
 * movement that keeps up raises a progress value; when it reaches progressMax,
 * ShakeCompleteRunnable ends the session and requests a prize. enterShakeMode must run before
 * startSensing, and each exitShakeMode must follow an enter, because both shift the layout bottoms
 * by the option bar height.
 */
package teldemex.app.foreground.fragment.shake;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import teldemex.app.foreground.activity.main.MainContentActivity;
import teldemex.app.foreground.dialog.BaseConfirmDialog;
import teldemex.app.foreground.dialog.BaseTwoButtonDialog;
import teldemex.app.foreground.dialog.ConfirmDialog;
import teldemex.app.foreground.dialog.TwoButtonDialog;
import teldemex.app.foreground.fragment.BaseFragment;
import teldemex.app.benefit.ShakeQuota;
import teldemex.app.state.AppState;
import teldemex.app.shenmaapp.R;

import java.util.Timer;

public class ShackFragment extends BaseFragment implements SensorEventListener {

	// fragment UI
	private View			rootView;
	private LinearLayout	titleLayout;
	private LinearLayout	startLayout;
	private LinearLayout	mainLayout;
	private LinearLayout	rockLayout;
	private TextView		returnView;
	private Button			startButton;
	private TextView		maintainView;
	/**
	 * rockIcon and progressBar are package-private because AnimationRunnable updates them on every
	 * tick.
	 */
	ImageView				rockIcon;
	ProgressBar				progressBar;

	// 传感器
	private SensorManager	sensorManager;
	/**
	 * Guards startSensing and stopSensing so that a session registers the listener and creates the
	 * timer at most once.
	 */
	private boolean			sensing	= false;
	/**
	 * Set when onPause stops an active session, so onResume starts sensing again.
	 */
	private boolean			resumeSensing	= false;

	// 对话框
	BaseTwoButtonDialog		ticketDialog	= new TwoButtonDialog();
	/**
	 * ticketDialog and messageDialog are shared instances; the result runnables and
	 * StartClickListener use them to show their dialogs.
	 */
	BaseConfirmDialog		messageDialog	= new ConfirmDialog();

	// 图标
	private final float		iconScale	= 0.7f;
	// 显示范围
	private float			minX;
	private float			maxX;
	private float			minY;
	private float			maxY;

	// 声音池
	private SoundPool		soundPool		= new SoundPool(1, AudioManager.STREAM_SYSTEM, 5);
	/**
	 * Edge-hit flags from the previous tick, so the sound plays only when the icon first touches
	 * an edge.
	 */
	private boolean			lastHitX;
	private boolean			lastHitY;

	// 位移坐标
	float					offsetX			= 0f;
	float					offsetY			= 0f;
	/**
	 * Like the offsets above, rotation is written by updateShake on the timer thread and applied
	 * by AnimationRunnable on the UI thread.
	 */
	float					rotation		= 0f;
	// 速度坐标
	private float			velocityX		= 0f;
	private float			velocityY		= 0f;
	// 地心引力
	private float			sensorX			= 0f;
	/**
	 * sensorX and sensorY hold the latest accelerometer x and y, written by onSensorChanged and
	 * read on each tick.
	 */
	private float			sensorY			= 0f;
	// 地球吸引力
	final float				sensitivityX	= 6f;
	/**
	 * Scale from a sensor reading to a velocity change per tick; x moves against the reading, y
	 * with it.
	 */
	final float				sensitivityY	= 3f;
	// 摩擦力
	final float				frictionX		= 5f;
	/**
	 * Speed lost per tick on each axis; any speed smaller than this drops to zero.
	 */
	final float				frictionY		= 2f;
	// 校准误差
	final float				gravityOffset	= -3f;

	// 进度条
	private Timer			timer;
	/**
	 * Kept between 0 and progressMax; AnimationRunnable copies it to the bar.
	 */
	int						progress;
	final int				progressDecay	= 50;
	final float				rotationFactor	= 0.5f;
	/**
	 * A tick counts as shaking when the absolute velocityX reaches 5 or the absolute velocityY
	 * reaches 10.
	 */
	final float				shakeThresholdX	= 5f;
	final float				shakeThresholdY	= 10f;
	final int				progressGain	= 20;
	/**
	 * Serves both as the timer period and as the length of each icon animation.
	 */
	final int				tickPeriodMs	= 50;
	/**
	 * At +20 per shaking tick, 2000 needs 100 unbroken shaking ticks, 5 seconds at 50 ms; each
	 * still tick takes 50 away.
	 */
	final int				progressMax		= 2000;

	/**
	 * UI绑定
	 */
	private void bindViews(View view) {

		titleLayout = (LinearLayout) view.findViewById(R.id.ll_rock_title);
		startLayout = (LinearLayout) view.findViewById(R.id.ll_rock_start);
		mainLayout = (LinearLayout) view.findViewById(R.id.ll_rock_main);
		rockLayout = (LinearLayout) view.findViewById(R.id.ll_frag_rock);
		progressBar = (ProgressBar) view.findViewById(R.id.pb_rock);
		rockIcon = (ImageView) view.findViewById(R.id.iv_rock_icon);
		returnView = (TextView) view.findViewById(R.id.tv_rock_title_return);
		startButton = (Button) view.findViewById(R.id.btn_rock_start);
		maintainView = (TextView) view.findViewById(R.id.tv_rock_maintain);

		bindStartButton();
		// Loads the tock sample that playShakeSound plays.
		soundPool.load(getActivity(), R.raw.tock, 1);

		// The return view and the progress bar start invisible; enterShakeMode fades them in.
		returnView.setAlpha(0f);
		returnView.setOnClickListener(new TitleReturnListener(this));

		progressBar.setAlpha(0f);
		progressBar.setMax(progressMax);
	}

	private void bindStartButton() {

		if (!AppState.userInfo.loggedIn) {
			startButton.setText("点击登录");
		} else {
			startButton.setText("点击开始");
		}

		startButton.setOnClickListener(new StartClickListener(this));
	}

	/**
	 * Called from onStart and from each result runnable that spends a shake, so the count shown
	 * stays current.
	 */
	final void refreshMaintainText() {

		if (!AppState.userInfo.loggedIn) {
			maintainView.setText("");
		} else {
			maintainView.setText("今日剩余次数:" + ShakeQuota.remainingShakes(getActivity()));
		}
	}

	/**
	 * 摇晃更新
	 */
	final void updateShake() {

		// Per-tick locals: the edge hits, the rotation push from bounces, and how many edges were
		// hit.
		boolean hitX = false;
		boolean hitY = false;
		float rotationIntensity = 0f;
		float segmentIntensity = 0f;
		int hitCount = 0;

		// 进度计算
		if (Math.abs(velocityX) >= shakeThresholdX || Math.abs(velocityY) >= shakeThresholdY) {
			// Shaking ticks add 20; the test above uses the velocity left from the previous tick,
			// because this tick's forces are applied further down.
			progress += progressGain;
			if (progress >= progressMax) {
				progress = progressMax;
				// Posted from the timer thread so that the end of the session runs on the UI
				// thread.
				getActivity().runOnUiThread(new ShakeCompleteRunnable(this));
			}
		} else {
			// Still ticks take 50 off, floored at 0: from 70, one still tick gives 20 and the next
			// gives 0.
			progress -= progressDecay;
			if (progress < 0) {
				progress = 0;
			}
		}

		// 地球引力(加速度传感器)
		velocityX -= sensorX * sensitivityX;
		// Example: with sensorX 1 and sensorY 5, velocityX falls by 6 and velocityY rises by (5 -
		// 3) * 3 = 6; a sensorY of 3 adds nothing.
		velocityY += (sensorY + gravityOffset) * sensitivityY;

		// 逆向摩擦力
		if (velocityX > 0f) {
			// Friction shrinks the speed toward zero and snaps it to zero once it is below
			// frictionX: 12 becomes 7, then 2, then 0.
			if (velocityX < frictionX) {
				velocityX = 0f;
			} else {
				velocityX -= frictionX;
			}
		} else {
			if (velocityX > -frictionX) {
				velocityX = 0f;
			} else {
				velocityX += frictionX;
			}
		}
		// The same on y with frictionY 2: -5 becomes -3, then -1, then 0.
		if (velocityY > 0f) {
			if (velocityY < frictionY) {
				velocityY = 0f;
			} else {
				velocityY -= frictionY;
			}
		} else {
			if (velocityY > -frictionY) {
				velocityY = 0f;
			} else {
				velocityY += frictionY;
			}
		}

		// 运动位移计算
		offsetX += velocityX;
		offsetY += velocityY;

		// 超出x屏幕边界处理
		if (offsetX >= maxX) {
			// A bounce clamps the offset to the edge and reverses the speed across it; the speed
			// along that edge feeds rotation, with a sign set per edge.
			offsetX = maxX;
			velocityX = -velocityX;
			rotationIntensity += -velocityY;
			hitCount++;
			hitX = true;
		} else if (offsetX <= minX) {
			offsetX = minX;
			velocityX = -velocityX;
			rotationIntensity += velocityY;
			hitCount++;
			hitX = true;
		}

		// 超出y屏幕边界处理
		if (offsetY >= maxY) {
			// The y edges read velocityX after any x bounce above has already reversed it.
			offsetY = maxY;
			velocityY = -velocityY;
			rotationIntensity += velocityX;
			hitCount++;
			hitY = true;
		} else if (offsetY <= minY) {
			offsetY = minY;
			velocityY = -velocityY;
			rotationIntensity += -velocityX;
			hitCount++;
			hitY = true;
		}

		// 旋转角度运算
		if (hitCount < 2) {
			// A corner hit, two edges at once, adds no rotation; otherwise half the push is added,
			// so velocityY 8 at maxX turns the icon by -4 degrees.
			segmentIntensity = rotationIntensity * rotationFactor;
			rotation += segmentIntensity;
		}

		// 撞击边界音效
		if ((!lastHitX && hitX) || (!lastHitY && hitY)) {
			// The sound plays only on the tick an edge is first touched, not while the icon stays
			// against it.
			playShakeSound();
		}
		lastHitX = hitX;
		lastHitY = hitY;

		// View changes must happen on the UI thread, so the drawing is posted there.
		getActivity().runOnUiThread(new AnimationRunnable(this));
	}

	/**
	 * 开始监听
	 */
	final void startSensing() {

		if (!sensing) {

			// Accelerometer events arrive at the UI rate and only store readings; all the movement
			// is computed on the timer.
			sensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
			sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
					SensorManager.SENSOR_DELAY_UI);

			sensing = true;
			// Clearing the hit flags lets the first bounce of a new session make a sound.
			lastHitX = false;
			lastHitY = false;

			if (timer == null) {
				// A cancelled Timer cannot be scheduled again, so stopSensing drops it and a new
				// one is made here.
				timer = new Timer();
				// The first tick runs at once, then one runs every tickPeriodMs.
				timer.schedule(new SensorTickTask(this), 0, tickPeriodMs);
			}

		}
	}

	/**
	 * 停止摇一摇
	 */
	final void stopSensing() {

		if (sensing) {

			sensorManager.unregisterListener(this);
			sensing = false;

			if (timer != null) {
				timer.cancel();
				timer = null;
			}

		}
	}

	private void playShakeSound() {

		// Arguments: sound id 1, full left and right volume, priority 0, no loop, normal rate.
		soundPool.play(1, 1, 1, 0, 0, 1);
	}

	/**
	 * 切换至摇一摇模式
	 */
	final void enterShakeMode() {

		// 控件transform补间动画
		returnView.animate().alpha(1).setDuration(300).start();
		// While shaking, the return view becomes usable and the start button stops taking clicks.
		returnView.setEnabled(true);
		titleLayout.animate().translationX(titleLayout.getWidth()).setDuration(300).start();
		startLayout.animate().alpha(0).setDuration(300).start();
		startButton.setClickable(false);
		rockIcon.animate().scaleX(iconScale).scaleY(iconScale).setDuration(300).start();

		// 显示区域动态调整
		MainContentActivity contentActivity = (MainContentActivity) getActivity();
		// Hiding the option bar frees its height, so both layouts are stretched down by that
		// amount; exitShakeMode shrinks them by the same height.
		contentActivity.hideOptionBar();
		rockLayout.setBottom(rockLayout.getBottom() + (int) contentActivity.getOptionBarHeight());
		mainLayout.setBottom(mainLayout.getBottom() + (int) contentActivity.getOptionBarHeight());

		// Bounds for the icon's translation: the icon shrinks to 0.7 around its center, so each
		// side moves in by 0.15 of its size. With x 100, width 200 and layout width 800, minX is
		// -100 - 30 = -130 and maxX is 800 - 100 - 170 = 530.
		minX = (-rockIcon.getX()) - (((rockIcon.getWidth()) * (1 - iconScale)) * 0.5f);
		minY = (-rockIcon.getY()) - (((rockIcon.getHeight()) * (1 - iconScale)) * 0.5f);
		maxX = mainLayout.getWidth() - rockIcon.getX() - ((rockIcon.getWidth()) * (1 + iconScale) * 0.5f);
		maxY = mainLayout.getHeight() - rockIcon.getY() - ((rockIcon.getHeight()) * (1 + iconScale) * 0.5f);

		// 进度条复位
		progress = 0;
		progressBar.setProgress(progress);
		progressBar.setAlpha(1f);
	}

	/**
	 * 退出摇一摇模式
	 */
	final void exitShakeMode() {

		// 控件transform补间动画
		returnView.animate().alpha(0).setDuration(300).start();
		// Mirrors enterShakeMode; the icon animates back to its place at full size and upright.
		returnView.setEnabled(false);
		titleLayout.animate().translationX(0).setDuration(300).start();
		startLayout.animate().alpha(1).setDuration(300).start();
		startButton.setClickable(true);
		rockIcon.animate().translationX(0).translationY(0).scaleX(1f).scaleY(1f).rotation(0f).setDuration(300).start();

		// 显示区域动态调整
		MainContentActivity contentActivity = (MainContentActivity) getActivity();
		contentActivity.showOptionBar();
		rockLayout.setBottom(rockLayout.getBottom() - (int) contentActivity.getOptionBarHeight());
		mainLayout.setBottom(mainLayout.getBottom() - (int) contentActivity.getOptionBarHeight());

		// 参数归零调用
		sensorY = sensorX = 0;
		// Clearing the physics state makes the next session start still and centered, with no push
		// until a new reading arrives.
		velocityY = velocityX = 0;
		offsetY = offsetX = rotation = 0;

		// 进度条隐藏
		progressBar.animate().alpha(0).setDuration(300).start();
	}

	/**
	 * Takes the back press only during an active session, which it ends; otherwise it returns
	 * false.
	 */
	@Override
	public boolean consumeBackPress() {

		boolean consumed = false;

		if (sensing) {
			stopSensing();
			exitShakeMode();
			consumed = true;
		}

		return consumed;
	}

	/* ===============================
	 * Fragment生命周期
	 * =============================== */

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// The view tree is inflated once and reused whenever the fragment's view is recreated,
		// while bindViews still runs every time.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_rock, container, false);
		}

		bindViews(rootView);

		return rootView;
	}

	@Override
	public void onStart() {

		super.onStart();

		// Runs again on each start so the label and the count reflect any login made while the
		// fragment was stopped.
		bindStartButton();
		refreshMaintainText();
	}

	@Override
	public void onResume() {

		super.onResume();
		// Restarts a session that onPause stopped; the shake-mode layout was left in place
		// meanwhile.
		if (resumeSensing) {
			resumeSensing = false;
			startSensing();
		}
	}

	@Override
	public void onPause() {

		super.onPause();
		// The sensor and the timer stop while the screen is in the background.
		resumeSensing = sensing;
		stopSensing();
	}

	@Override
	public void onDestroyView() {

		super.onDestroyView();

		// Stops the sensor and the timer if a session is still active when the view goes away.
		stopSensing();
	}

	/* ===============================
	 * 传感器接口实现方法
	 * =============================== */
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onSensorChanged(SensorEvent event) {

		int type = event.sensor.getType();
		float values[] = event.values;

		// Only accelerometer events are used; x and y go into fields that the next tick reads.
		if (type == Sensor.TYPE_ACCELEROMETER) {
			sensorX = values[0];
			sensorY = values[1];
		}
	}

}
