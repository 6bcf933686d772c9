package com.selvetia.pwapp

/**
 * Grants the currently pending [MainActivity.permissionRequest], if any.
 * An [IllegalStateException] from the grant is only printed.
 */
internal fun MainActivity.grantPendingPermission() {
    // Does nothing when no request is pending; otherwise grants every requested resource.
    permissionRequest?.let { req ->
        try { req.grant(req.resources) } catch (e: IllegalStateException) { e.printStackTrace() }
    }
}
