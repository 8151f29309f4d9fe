/*
 * Builds one shared default PreviewConfig when the class is initialized. It fills a Config2
 * builder's options with priority 2, aspect ratio 0, a size selector made from default strategies,
 * an enabled flag and standard dynamic range, then snapshots them.
 */
package unnamed;

public final class DefaultConfigHolder {

	public static final PreviewConfig DEFAULT_CONFIG;
	static {
		AspectStrategy defaultRoundingPolicy = AspectStrategy.DEFAULT;
		PlatformHelper defaultAdaptiveOptimization = PlatformHelper.DEFAULT_OPTIMIZATION;
		SizeSelector defaultChannelSelector = new SizeSelector(defaultRoundingPolicy, defaultAdaptiveOptimization, 0);

		Config2 builder = new Config2(4);
		OptionKey key = UseCaseOptions.PRIORITY;
		Integer priority = Integer.valueOf(2);
		// Each insert goes straight into the builder's options object, which is the object
		// snapshotted at the end.
		MutableOptions target = builder.options;
		target.insert(key, priority);


		target.insert(ImageOutputOptions.ASPECT_RATIO, Integer.valueOf(0));
		target.insert(ImageOutputOptions.SIZE_SELECTOR, defaultChannelSelector);
		target.insert(UseCaseOptions.ENABLED_FLAG, Boolean.TRUE);

		target.insert(ImageInputOptions.DYNAMIC_RANGE, DynamicRangeValue.STANDARD);

		DEFAULT_CONFIG = new PreviewConfig(Lists.snapshot(target));

	}

}
