package com.calretor.globalvillage.dialogs

/**
 * Second name of [GVDialogBuilder], used by [GVRadioSelectionDialog].
 */
typealias BaseDialog = GVDialogBuilder
