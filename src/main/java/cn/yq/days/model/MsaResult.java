/*
 * Process-wide holder for device identifiers. The singleton is created lazily, bindValue stores
 * the three ids together, and setAndroidId stores the Android id.
 */
package cn.yq.days.model;

public class MsaResult{
    /**
     * It is volatile, so a thread that skips the lock never sees a reference to an object whose
     * construction has not finished.
     */
    private static volatile MsaResult instance = null;
    private MsaResult() {}

    //双重检查锁定，线程安全、延迟加载
    public static MsaResult getInstance(){
        if(instance == null){
            synchronized (MsaResult.class) {
                // A second check under the lock, because another thread may have created the
                // instance while this one waited.
                if(instance == null)
                    instance = new MsaResult();
            }
        }
        return instance;
    }
    /**
     * These stay null until bindValue is called.
     */
    private String oaid,vaid,aaid;
    
    public void bindValue(String oaid, String vaid, String aaid){
        this.oaid = oaid;
        this.vaid = vaid;
        this.aaid = aaid;
    }

    public String getAaid() {
        return aaid;
    }
    public String getOaid() {
        return oaid;
    }
    public String getVaid() {
        return vaid;
    }

    private String androidId;

    /**
     * Returns this, so callers can chain the call onto getInstance().
     */
    public MsaResult setAndroidId(String androidId) {
        this.androidId = androidId;
        return this;
    }

    public String getAndroidId() {
        return androidId;
    }
}
