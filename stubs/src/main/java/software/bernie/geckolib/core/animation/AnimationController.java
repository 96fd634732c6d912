// Stand-in for the host's GeckoLib 4: one animation controller. It is stopped until an animation is set, and
// its handler runs each time it is processed (once a rendered frame).
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

public class AnimationController<T extends GeoAnimatable> {
	public enum State {
		RUNNING, TRANSITIONING, PAUSED, STOPPED
	}

	@FunctionalInterface
	public interface AnimationStateHandler<A extends GeoAnimatable> {
		PlayState handle(AnimationState<A> state);
	}

	private final String name;
	private final AnimationStateHandler<T> handler;
	private RawAnimation currentAnimation;
	private State state = State.STOPPED;

	/**
	 * The animatable and transition time are ignored; GeckoLib uses the transition ticks to blend
	 * into a new animation.
	 */
	public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> handler) {
		this.name = name;
		this.handler = handler;
	}

	public String getName() {
		return name;
	}

	public State getAnimationState() {
		return state;
	}

	public RawAnimation getCurrentRawAnimation() {
		return currentAnimation;
	}

	public void setAnimation(RawAnimation animation) {
		if (animation == null || animation.getStages().isEmpty()) {
			stop();
		} else if (state == State.STOPPED || !animation.equals(currentAnimation)) {
			currentAnimation = animation;
			// Goes straight to running, where GeckoLib first transitions.
			state = State.RUNNING;
		}
	}

	public void forceAnimationReset() {
		currentAnimation = null;
	}

	public void stop() {
		state = State.STOPPED;
	}

	public void process(AnimationState<T> animationState) {
		animationState.withController(this);
		if (handler.handle(animationState) == PlayState.STOP)
			stop();
	}
}
