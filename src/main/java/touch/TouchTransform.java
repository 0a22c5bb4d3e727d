package touch;

/** One step of a two-finger gesture: scale step, turn in degrees and focus move. */
public final class TouchTransform {
    public float deltaScale = 1f;
    public float deltaAngle;
    public float deltaX;
    public float deltaY;
}
