package jp.co.zenrerix.hunter;

/**
 * Holds the one GDT through which the game's reward videos are shown.
 */
public class Admgr {
    private static Admgr mInstance;
    public static GDT m_gdt;

    public static Admgr instance() {
        if (mInstance == null) {
            mInstance = new Admgr();
            m_gdt = new GDT();
            // StarsMainActivity.onCreate sets activity before it calls instance().
            m_gdt.init(StarsMainActivity.activity);
        }
        return mInstance;
    }
}
