/*
 * Width presets for table columns, each given as minimum, preferred and maximum pixels and scaled
 * through TSize.scalePx when read.
 */
package system.ui.xtable;

import system.tools.TSize;

public enum XTableColType
{
    date(64, 80, 96),
    timestamp(160, 176, 192),
    timestampUTCsec(100, 110, 120),
    timestampUTC(90, 100, 110),
    stringVeryShort(48, 64, 80),
    stringShort(80, 112, 160),
    stringAverage(80, 288, 400),
    stringLong(80, 400, 1600),
    intNumber(48, 64, 80),
    fileSize(96, 112, 128),
    decimalVarLength(48, 64, 80),
    currency(80, 96, 112),
    bool(32, 48, 64);

    private final double minWidth;
    private final double maxWidth;
    private final double prefWidth;
    
    
    /**
     * The arguments come in the order min, pref, max, unlike the field order. For example,
     * stringLong is 80 minimum, 400 preferred and 1600 maximum before scaling.
     */
    XTableColType(double min, double pref, double max)
    {
        this.minWidth = min;
        this.maxWidth = max;
        this.prefWidth = pref;
    }

    protected double getMinWidth()
    {
        return TSize.scalePx(minWidth);
    }

    protected double getMaxWidth()
    {
        return TSize.scalePx(maxWidth);
    }

    protected double getPrefWidth()
    {
        return TSize.scalePx(prefWidth);
    }



    @Override
    public String toString()
    {
        return this.name();
    }

}
