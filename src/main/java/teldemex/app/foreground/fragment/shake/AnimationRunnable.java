package teldemex.app.foreground.fragment.shake;

class AnimationRunnable implements Runnable {

	private final ShackFragment	fragment;

	AnimationRunnable(ShackFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {

		// The duration reuses progressDecay, 50, which equals the 50 ms tick, so each move ends as
		// the next one starts.
		fragment.rockIcon.animate()
				.translationX(fragment.offsetX)
				.translationY(fragment.offsetY)
				.rotation(fragment.rotation)
				.setDuration(fragment.progressDecay)
				.start();
		fragment.progressBar.setProgress(fragment.progress);
	}

}
