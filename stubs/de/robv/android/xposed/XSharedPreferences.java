// Stand-in for the Xposed framework API, written for this project: reads another package's
// shared preferences file, <data dir>/<package>/shared_prefs/<name>.xml. The data dir is /data/data
// unless the system property xposed.dataDir names another.
package de.robv.android.xposed;

import com.android.internal.util.XmlUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class XSharedPreferences {
    private final File file;
    private Map<String, ?> map = new HashMap<>();

    public XSharedPreferences(String packageName, String prefFileName) {
        file = new File(System.getProperty("xposed.dataDir", "/data/data"),
                packageName + "/shared_prefs/" + prefFileName + ".xml");
        reload();
    }

    /** Lets every user read the file; false if it does not exist or cannot be changed. */
    public boolean makeWorldReadable() {
        return file.exists() && file.setReadable(true, false);
    }

    /** Reads the file again; a missing or unreadable file leaves no values. */
    public synchronized void reload() {
        // Rereads the file on every call, unlike Xposed, whose reload reads it again only if it
        // has changed.
        try (InputStream in = new FileInputStream(file)) {
            map = XmlUtils.readMapXml(in);
        } catch (Exception e) {
            map = new HashMap<>();
        }
    }

    public synchronized int getInt(String key, int defValue) {
        Integer v = (Integer) map.get(key);
        return v != null ? v : defValue;
    }
}
