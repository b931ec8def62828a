package app.util;

/**
 * The name BaseChartViewBOBP uses for DensityUtils.
 */
public class UiUtil extends DensityUtils {
}
