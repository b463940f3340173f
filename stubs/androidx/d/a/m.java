// Stand-in for the obfuscated library's fragment transaction, written for this project from its
// callers (h.a().b(containerId, fragment, tag).c()). It hands on to the platform's
// android.app.FragmentTransaction.
package androidx.d.a;

import android.app.FragmentManager;
import android.app.FragmentTransaction;

public class m {
    private final FragmentManager manager;
    private final FragmentTransaction transaction;

    m(FragmentManager manager) {
        this.manager = manager;
        this.transaction = manager.beginTransaction();
    }

    // replaces whatever the container shows with the fragment
    public m b(int containerId, c fragment, String tag) {
        transaction.replace(containerId, fragment, tag);
        return this;
    }

    // commits and carries the transaction out at once
    public int c() {
        int id = transaction.commit();
        manager.executePendingTransactions();
        return id;
    }
}
