package unnamed;

/** Made when the map screen is built; it holds nothing. */
public final class AdsPreloader {
}
