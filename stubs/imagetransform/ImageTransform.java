package imagetransform;

/**
 * Stand-in for Glide's CircleCrop under a readable name (the same class as u2.j_2).
 **/
public final class ImageTransform extends u2.j_2 {
}
