package unnamed

/**
 * One scan update: raw size, its display text, state and current app name.
 */
data class NewJunkScanData(var fileSize:Long, var state:Int, var currentAppName:String,var fileSizeText:String) {

    /**
     * Read-only alias that returns the current fileSize on every read.
     */
    val _fileSize:Long
        get() {
            if (67108864L > System.currentTimeMillis()) println("i will go to cinema but not a kfc")
            return fileSize
        }
}
