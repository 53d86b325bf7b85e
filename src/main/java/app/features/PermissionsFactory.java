/*
 * A function object that builds a WebViewModel from a PermissionManager. The superclass arguments
 * describe it as a one-argument reference to that constructor.
 */
package app.features;

import webview.WebViewModel;

import permissions.PermissionManager;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class PermissionsFactory extends FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
    public static final PermissionsFactory INSTANCE = new PermissionsFactory();

    public PermissionsFactory() {
        super(1, WebViewModel.class, "<init>", "<init>(Lcom/allevan/core/permissions/PermissionManager;)V", 0);
    }

    @Override
    public Object invoke(Object permissionManager) {
        // An argument that is not a PermissionManager fails here with a ClassCastException.
        PermissionManager manager = (PermissionManager) permissionManager;
        return new WebViewModel(manager);
    }
}
