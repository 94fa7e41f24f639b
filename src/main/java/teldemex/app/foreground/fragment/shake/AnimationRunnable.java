package teldemex.app.foreground.fragment.shake;

class AnimationRunnable implements Runnable {

	private final ShackFragment	fragment;

	AnimationRunnable(ShackFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {

		// The duration is one tick, so each move ends as the next one starts.
		fragment.rockIcon.animate()
				.translationX(fragment.offsetX)
				.translationY(fragment.offsetY)
				.rotation(fragment.rotation)
				.setDuration(fragment.tickPeriodMs)
				.start();
		fragment.progressBar.setProgress(fragment.progress);
	}

}
