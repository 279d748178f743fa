/*
 * An empty class with no fields or methods; it carries no data.
 */
package com.zaltavia.module_calendar.data

class ConstellationData
