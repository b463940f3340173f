// Stand-in for the obfuscated library class androidx.d.a.c (a Fragment), written for this project
// from its callers. The platform's android.app.Fragment does the work; its callbacks hand on to the
// obfuscated names, which subclasses override.
package androidx.d.a;

import android.app.Fragment;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class c extends Fragment {

    public String a(int resId) {
        return getString(resId);
    }

    public void a(Intent intent) {
        startActivity(intent);
    }

    public void b(Bundle arguments) {
        setArguments(arguments);
    }

    public Bundle d() {
        return getArguments();
    }

    public d h() {
        return (d) getActivity();
    }

    public Resources i() {
        return getResources();
    }

    // created
    public void f(Bundle savedInstanceState) {
    }

    // creates the view
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    // the view exists
    public void a(View view, Bundle savedInstanceState) {
    }

    // resumed
    public void q() {
    }

    // paused
    public void r() {
    }

    // destroyed
    public void u() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        f(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        a(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        q();
    }

    @Override
    public void onPause() {
        super.onPause();
        r();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        u();
    }
}
