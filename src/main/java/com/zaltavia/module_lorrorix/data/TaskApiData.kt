/*
 * Declares TaskApi's request and answer types; the answer classes carry no fields, and every
 * request field, including the page and page size, is a string.
 */
package com.zaltavia.module_lorrorix.data

// Answers and requests of app.lorrorix.api.TaskApi.

class AuditAylData
class AuditMoguData
class AuditYuWanData
class CrowdsourcingClassfyData
class DemoTaskData
class LuckBagSuccessData
class OfficialWechatInfoData
class ShouZhuanData
class ShouZhuanHomeData
class WithdrawInfoData
class XwFaskTaskData

data class MoguStatusREQ(val audit_id: String)

data class UploadWithdrawVideoReq(val type_id: String)

data class ZqlHomeSearchREQ(
    val saleId: String,
    val partId: String,
    val sign: String,
    val page: String,
    val pageSize: String,
    val groupCode: String,
    val orderBy: String
)
