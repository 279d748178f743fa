/*
 * Declares the type with no fields, so an instance carries no data.
 */
package com.zaltavia.frame.api.dto

class InviteCodeData
