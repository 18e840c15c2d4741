/*
 * Wraps java.io.File operations on external storage: listing, creating folders and files,
 * deleting, and overwriting text. All methods but delectFile append their path to rootPath, so
 * paths should start with a slash; delectFile uses its path as given. Failures come back as false,
 * except createFile, which lets IOException escape.
 */
package uts.sdk.modules.khFile

import android.os.Environment

import io.dcloud.uts.UTSArray
import io.dcloud.uts.utsArrayOf

import java.io.File
import java.io.FileWriter
import java.io.IOException

open class KhFile {

    /**
     * 获取外部存储根目录
     */
    val rootPath: String = Environment.getExternalStorageDirectory().getAbsolutePath()

    /**
     * 获取指定【文件夹】中所有的【文件夹】和【文件】
     * @param path 目录路径，例如'/unpackage/'
     * @param type 返回列表类型：0-全部，1-仅文件夹，2-仅文件
     * @return array[0]数组为文件夹名称，array[1]为文件名
    */
    fun getList(path: String, type: Number): UTSArray<UTSArray<String>>{
        val file = File("${rootPath}${path}")
        val folder = UTSArray<String>()
        val doctument = UTSArray<String>()
        if(file.exists() && file.isDirectory()){
            val files: Array<File>? = file.listFiles()
            if (files != null) {
                for (i in files.indices) {
                    try {
						val value = files[i].getName()
                        // 跳过隐藏目录
						if (!value.startsWith(".")) {
							// 筛选文件夹或文件
							if (files[i].isDirectory()) {
                                // type=0或1时执行
								if (2 != type.toInt()) {
									// Any type other than 2 lets folders through, and any type
									// other than 1 lets files through; e.g. type 3 matches neither
									// check and returns both lists like 0.
									folder.push(value)
								}
							} else {
                                // type=0或2时执行
								if (1 != type.toInt()) {
									doctument.push(value)
								}
							}
						}
                    }catch(e: Throwable){
                        // Any exception while inspecting an entry ends the scan, so entries after
                        // it are left out of both lists.
                        break
                    }
                }
            }
            // Index 0 holds sorted folder names, index 1 sorted file names; both exist even when
            // type filters one out.
            return utsArrayOf(folder.sort(), doctument.sort())
        }else{
            // 无此文件夹时尝试自动新建
            createFolder(path)
            return utsArrayOf(folder.sort(), doctument.sort())
        }
    }
    
    /**
     * 创建【文件夹】
     * @param path 新建目录，例如'/unpackage/'
     * @return 新建成功或目录已存在返回true，否则false
    */
    fun createFolder(path: String): Boolean{
        val file = File("${rootPath}${path}")
        // exists() also holds for an existing plain file, so true does not guarantee a directory
        // at that path.
        return file.exists() || file.mkdirs()
    }
    
    /**
     * 创建【文件】
     * @param path 新建文本文件路径，包含文本名称和后缀，例如'/unpackage/example.txt'
     * @return 新建成功或文本已存在返回true，否则false
    */
    @Throws(IOException::class)
    open fun createFile(path: String = ""): Boolean{
        val file = File("${rootPath}${path}")
        return file.exists() || file.createNewFile()
    }
    
    /**
     * 删除文件或文件夹
     * @param path 要删除的文件或文件夹路径，绝对路径
     * @return 删除成功或文件不存在返回true，否则false
    */
	fun delectFile(path: String): Boolean {
    	try {
    		val file: File = File(path);
    		if (!file.exists()) {
    			return true;
    		}
    		if (file.delete()) {
    			return true;
    		} else {
    			return false
    		}
    	} catch (e: Throwable) {
    		return false
    	}
    }
	
    /**
     * 编辑文本文件 /（用户自行判重返回内容）
     * 编辑文本文件为直接覆盖。如果无访问权限会造成文件操作失败
     * @param path 查询或若无则自动生成的文本文件路径，包含文本名称和后缀，例如'/unpackage/example.txt'
     * @param content 要写入文本的内容
     * @return 写入成功返回true，否则false
    */
    fun fileWriter(path: String, content: String): Boolean{
        val file = File("${rootPath}${path}");
        try {
            !file.exists() && file.createNewFile()
            // FileWriter opens in overwrite mode, replacing previous content; use closes it even
            // if write throws.
            FileWriter(file).use { f ->
                f.write(content);
                f.flush();
            }
            return true
        } catch (e: Throwable) {
            return false
        }
    }
    
}
