/*
 * Tests KhFileByJs under Robolectric, where file() turns each root-relative path into a File under
 * the plugin's root path. Each test calls the plugin and then checks the real file system through
 * java.io.File, so the assertions cover both the returned values and what was left on disk.
 */
package uts.sdk.modules

import android.os.Environment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uts.sdk.modules.khFile.KhFileByJs

@RunWith(RobolectricTestRunner::class)
class KhFileTest {
    val js = KhFileByJs()
    fun file(path: String) = File(js.getRootPathByJs() + path)

    @Test fun rootPath() {
        assertEquals(Environment.getExternalStorageDirectory().absolutePath, js.getRootPathByJs())
    }

    /**
     * Entries whose names start with a dot are left out, and names come back sorted although they
     * were created out of order; mode 0 gives folders and files, 1 only folders, 2 only files.
     */
    @Test fun listsFoldersAndFiles() {
        listOf("/M/b/", "/M/a/", "/M/.h/").forEach { file(it).mkdirs() }
        listOf("/M/z.txt", "/M/y.mp3", "/M/.x").forEach { file(it).createNewFile() }
        assertEquals("[[a, b], [y.mp3, z.txt]]", js.getListByJs("/M/", 0).toString())
        assertEquals("[[a, b], []]", js.getListByJs("/M/", 1).toString())
        assertEquals("[[], [y.mp3, z.txt]]", js.getListByJs("/M/", 2).toString())
        // A folder that does not exist lists as two empty lists, and the next assertion shows the
        // call creates that folder.
        assertEquals("[[], []]", js.getListByJs("/N/", 0).toString())
        assertTrue(file("/N/").isDirectory)
    }

    @Test fun createsFolderAndFile() {
        // Creating a folder or file that already exists still returns true, so each pair passes
        // only if both calls succeed.
        assertTrue(js.createFolderByJs("/A/B/") && js.createFolderByJs("/A/B/"))
        assertTrue(js.createFileByJs("/A/B/f.txt") && js.createFileByJs("/A/B/f.txt"))
        assertTrue(file("/A/B/").isDirectory && file("/A/B/f.txt").isFile)
    }

    @Test fun deletes() {
        js.createFolderByJs("/D/")
        js.createFileByJs("/D/f")
        // delectFileByJs takes an absolute path, not a root-relative one, and returns false for a
        // folder that still holds a file.
        assertFalse(js.delectFileByJs(file("/D").path))
        assertTrue(js.delectFileByJs(file("/D/f").path) && !file("/D/f").exists())
        // Deleting a file that is already gone still returns true.
        assertTrue(js.delectFileByJs(file("/D/f").path))
        assertTrue(js.delectFileByJs(file("/D").path) && !file("/D").exists())
    }

    @Test fun writes() {
        assertTrue(js.fileWriterByJs("/w.txt", "hello"))
        // Writing "hi" after "hello" leaves only "hi", so each write replaces the contents rather
        // than appending.
        assertTrue(js.fileWriterByJs("/w.txt", "hi"))
        assertEquals("hi", file("/w.txt").readText())
        // A missing parent folder gives false instead of being created.
        assertFalse(js.fileWriterByJs("/none/w.txt", "hi"))
    }
}
