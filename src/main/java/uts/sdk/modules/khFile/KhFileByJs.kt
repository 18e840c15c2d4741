/*
 * Exposes each KhFile operation under a ByJs name for JS callers, forwarding arguments unchanged
 * to the inherited method and returning its result as is.
 */
package uts.sdk.modules.khFile

import io.dcloud.uts.UTSArray

import java.io.IOException

/*
    供 JS 调用的封装
*/
open class KhFileByJs: KhFile(){

    fun getRootPathByJs(): String{
        return this.rootPath
    }

    fun getListByJs(path: String, type: Number): UTSArray<UTSArray<String>>{
        return this.getList(path, type)
    }

    fun createFolderByJs(path: String): Boolean{
        return this.createFolder(path)
    }

    @Throws(IOException::class)
    open fun createFileByJs(path: String = ""): Boolean{
        return this.createFile(path)
    }

	fun delectFileByJs(path: String): Boolean {
		return this.delectFile(path)
	}

    fun fileWriterByJs(path: String, content: String): Boolean{
        return this.fileWriter(path, content)
    }

}
