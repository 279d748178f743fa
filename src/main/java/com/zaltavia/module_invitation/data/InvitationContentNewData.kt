/*
 * Holds the same share fields flattened into one busData.
 */
package com.zaltavia.module_invitation.data

class InvitationContentNewData(val busData: BusData) {
    class BusData(val title: String, val desc: String, val logo: String, val share_url: String)
}
