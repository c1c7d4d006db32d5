/*
 * Dialog button handler that stores one house row's identifiers and list position at construction
 * and, on click, passes them unchanged to adapter.delHouse.
 */
package com.valsalor.adapter;

import android.content.DialogInterface;

class DeleteHouseConfirmListener implements DialogInterface.OnClickListener {
    final HouseAdapter adapter;

    private final String houseId;

    private final String deleteId;

    private final String uploadId;

    private final int position;

    DeleteHouseConfirmListener(HouseAdapter adapter, String houseId, String deleteId, String uploadId, int position) {
        this.adapter = adapter;
        this.houseId = houseId;
        this.deleteId = deleteId;
        this.uploadId = uploadId;
        this.position = position;
    }

    /**
     * The which argument is ignored, so the same delHouse call runs whichever dialog button this
     * listener is attached to.
     */
    public void onClick(DialogInterface dialog, int which) {
        adapter.delHouse(houseId, deleteId, uploadId, position);
    }
}
