package cn.zenvoza.dts1586;

/**
 * The static block loads the native library on first use of this class. The three methods below
 * need it.
 */
public class DTS1586 {

    public native static void createSLEngine(int sampleRate, String accompanyPath, String inputPath, String mixPath, String enPkcsPath);
    /**
     * creatorCmd turns a message into bytes, and parserCmd turns bytes back into a message object.
     */
    public native static byte[] creatorCmd(MSG msg);
    public native static MSG parserCmd(byte[] cmd);

    // Used to load the 'dts1586-lib' library on application startup.
    static {
        System.loadLibrary("dts1586-lib");
    }
}
