package com.zaltavia.module_lorrorix.data

class XwFaskTaskData
