/*
 * Base type for the objects that DTS1586.creatorCmd takes and DTS1586.parserCmd returns. Each
 * subclass sets the package-private Tag in its constructor, and getTag reads it back; a plain MSG
 * keeps Tag 0. The constants are byte values that most subclasses assign to Tag. A few subclasses
 * use literals that have no constant here.
 */
package cn.zenvoza.dts1586;

public class MSG {

    /**
     * Each constant's value matches the hex digits in its name; for example, M1A is 0x1A, which is
     * 26 in decimal.
     */
    public final static byte M01 = 0x01;
    public final static byte M02 = 0x02;
    public final static byte M03 = 0x03;
    public final static byte M04 = 0x04;

    public final static byte M05 = 0x05;
    public final static byte M06 = 0x06;

    public final static byte M0E = 0x0E;
    public final static byte M0F = 0x0F;

    public final static byte M11 = 0x11;
    public final static byte M12 = 0x12;
    public final static byte M13 = 0x13;
    public final static byte M14 = 0x14;
    public final static byte M15 = 0x15;
    public final static byte M16 = 0x16;
    public final static byte M17 = 0x17;
    public final static byte M18 = 0x18;
    public final static byte M19 = 0x19;
    public final static byte M1A = 0x1A;
    public final static byte M1B = 0x1B;
    public final static byte M1C = 0x1C;
    public final static byte M1D = 0x1D;
    public final static byte M1E = 0x1E;
    public final static byte M1F = 0x1F;
    public final static byte M21 = 0x21;
    public final static byte M22 = 0x22;
    public final static byte M23 = 0x23;
    public final static byte M24 = 0x24;
    public final static byte M25 = 0x25;
    public final static byte M26 = 0x26;
    public final static byte M27 = 0x27;
    public final static byte M28 = 0x28;
    public final static byte M29 = 0x29;
    public final static byte M2B = 0x2B;
    public final static byte M2D = 0x2D;
    public final static byte M2E = 0x2E;

    public final static byte M31 = 0x31;
    public final static byte M32 = 0x32;
    public final static byte M33 = 0x33;
    public final static byte M34 = 0x34;
    public final static byte M35 = 0x35;
    public final static byte M36 = 0x36;
    public final static byte M37 = 0x37;
    public final static byte M38 = 0x38;
    public final static byte M39 = 0x39;

    public final static byte M47 = 0x47;
    public final static byte M49 = 0x49;
    public final static byte M4A = 0x4A;
    public final static byte M4B = 0x4B;
    public final static byte M4E = 0x4E;

    public final static byte M51 = 0x51;
    public final static byte M5E = 0x5E;

    /**
     * Package-private, so Java code outside this package cannot assign it. As a byte it can hold
     * -128 to 127, and every constant here is positive.
     */
    byte Tag = 0;

    /**
     * A caller can compare the result with a constant such as M04 before casting to the matching
     * subclass.
     */
    public byte getTag(){
        return this.Tag;
    }
}
