/*
 * Shows a PDF stored in the app's private files directory, named by the "file_name" argument,
 * inside a PDFView. It also keeps the Hilt plumbing by hand: the attach callbacks build a wrapped
 * context and the component once, getContext and the cloned inflater hand that wrapped context
 * out, and ViewModel creation goes through Intrinsics. onCreateView fills binding, onViewCreated
 * loads the file into it, and onDestroyView clears it, so the view may only be touched between
 * those two calls.
 */
package com.dortetra.android.ui.study;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.data.EmptyStateBinding;

import com.dortetra.android.R;
import com.github.barteksc.pdfviewer.PDFView;

import component.ComponentManagerHolder;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import helpers.AppUtils;

import java.io.File;



import crypto.Intrinsics;

import studyui.PdfViewerInjector;

import viewutils.CoroutineUtils;

public final class PdfViewerFragment extends Fragment implements ComponentManagerHolder {

    /**
     * Context handed out by getContext and used for inflation; initContextWrapper builds it once,
     * and it is kept across detach.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * When true, getContext keeps returning the cached wrapper after the base context is gone,
     * instead of returning null.
     */
    public boolean contextFixDisabled;
    /**
     * volatile so that the unlocked first check in generatedComponent sees a fully built manager
     * that another thread published.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * View binding of the current view; it is non-null only between onCreateView and
     * onDestroyView.
     */
    public EmptyStateBinding binding;
    public final Object componentLock = new Object();
    /**
     * Limits the component cast in the two onAttach overloads to one run.
     */
    public boolean injected = false;

    // Creates the component manager once (double-checked locking)
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        ViewComponentManager.FragmentContextWrapper wrapper;
        // Before attach, or after detach when the fix is not disabled, there is no base context,
        // so null is returned rather than a wrapper around null.
        if (super.getContext() == null && !contextFixDisabled) {
            wrapper = null;
        } else {
            initContextWrapper();
            wrapper = contextWrapper;
        }
        return wrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return Intrinsics.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        // Only the first call builds the wrapper, and later calls reuse it even after a reattach,
        // which is why onAttach checks that the activity has not changed.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            contextFixDisabled = AppUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // A fragment reattached to another activity would keep a wrapper bound to the old one, so
        // this fails fast when the wrapper's activity differs from the new host.
        AppUtils.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Both attach overloads reach this step and the flag lets it run once; the cast throws
        // ClassCastException if the component does not implement PdfViewerInjector.
        if (!injected) {
            injected = true;
            ((PdfViewerInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ){
        View view = inflater.inflate(R.layout.fragment_pdf_viewer, container, false);
        // Bind the views by hand and report the first one that is missing
        int missingId = R.id.error;
        View errorView = CoroutineUtils.findChildViewById(view, R.id.error);
        if (errorView != null) {
            android.support.v4.media.b_2 errorBinding = android.support.v4.media.b_2.a(errorView);
            PDFView pdfView = (PDFView) CoroutineUtils.findChildViewById(view, R.id.pdfView);
            if (pdfView != null) {
                // The layout root is assumed to be a ConstraintLayout, and the cast fails
                // otherwise.
                binding = new EmptyStateBinding((ConstraintLayout) view, errorBinding, pdfView, 19);
                ConstraintLayout root = binding.getRoot();
                return root;
            }
            missingId = R.id.pdfView;
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this clone get a context wrapped around the fragment rather than
        // the bare activity context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String file = null;

        if (getArguments() != null) {
            file = getArguments().getString("file_name");
        }

        // Runs even when no name was passed, with null as the name.
        Intrinsics.applyFileName(requireActivity(), file);

        if (file != null) {
            // The name is resolved inside the app's private files directory, so "notes.pdf"
            // becomes getFilesDir()/notes.pdf.
            File pdfFile = new File(requireContext().getFilesDir(), file);

            // onCreateView has set binding by now. The chain below gives vertical scrolling with
            // swipe and double-tap zoom, leaves annotations undrawn and turns antialiasing on, and
            // every setting must come before load().
            PDFView pdfView = (PDFView) binding.pdfView;
            // Apply the viewer settings, then hand the configuration to the view's message queue
            pdfView.fromFile(pdfFile).enableSwipe(true).swipeHorizontal(false).enableDoubletap(true)
                    .enableAnnotationRendering(false).enableAntialiasing(true).load();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((PdfViewerInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the destroyed view tree be released while the fragment lives
        // on; any later use of binding throws NullPointerException.
        binding = null;
    }
}
