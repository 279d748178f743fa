/*
 * Declares an empty class with no fields, parameters or members.
 */
package com.zaltavia.module_joke.data

class AlanacData
