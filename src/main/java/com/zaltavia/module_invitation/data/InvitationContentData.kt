/*
 * Holds a share reply: invitation_content's title, content and logo, plus share_url.
 */
package com.zaltavia.module_invitation.data

class InvitationContentData(val busData: BusData) {
    class BusData(val invitation_content: InvitationContent, val share_url: String)
    class InvitationContent(val title: String, val content: String, val logo: String)
}
