/*
 * Mutable scan progress record; _fileSize only reads back fileSize.
 */
package unnamed

data class NewJunkScanData(var fileSize:Long, var state:Int, var currentAppName:String,var fileSizeText:String) {

    val _fileSize:Long
        get() {
            return fileSize
        }
}
