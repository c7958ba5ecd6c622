/*
 * Statuses a snackbar can report, from none to specific failure sources.
 */
package uk.co.elnero.android.core_android.ui.snackbar

enum class SnackBarStatus {
    NONE,
    INTERNET,
    BACKEND,
    HUB,
    GEO_FENCE
}
