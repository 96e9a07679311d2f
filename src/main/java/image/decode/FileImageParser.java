/*
 * Reads the image type and the orientation from a file through a parser supplied by the caller.
 * Both methods follow the same steps. Each opens a fresh FileInputStream on the descriptor from
 * fileSource.a() and wraps it in x_2 with the shared pool. It then passes the wrapper to the
 * parser, and finally releases the wrapper and calls fileSource.a() again, on success and on
 * failure alike. The two fields are only read, so calls keep no state between them.
 */
package image.decode;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.FileInputStream;
import java.io.IOException;

import image.decode.f_2;
import image.decode.j_2;

import w2.x_2;

public final class FileImageParser implements j_2, OrientationReader {
    public final com.bumptech.glide.load.data.n_2 fileSource;
    public final q2.h_2 pool;

    public FileImageParser(com.bumptech.glide.load.data.n_2 fileSource, q2.h_2 pool) {
        this.fileSource = fileSource;
        this.pool = pool;
    }

    @Override // n2.j_2
    public ImageHeaderParser$ImageType a(f_2 parser) throws IOException {
        q2.h_2 pool = this.pool;
        com.bumptech.glide.load.data.n_2 fileSource = this.fileSource;
        x_2 bufferedStream = null;
        ImageHeaderParser$ImageType type;
        try {
            FileInputStream fileInputStream = new FileInputStream(fileSource.a().getFileDescriptor());
            bufferedStream = new x_2(fileInputStream, pool);
            type = parser.d(bufferedStream);
        } catch (Throwable e) {
            if (bufferedStream != null) {
                bufferedStream.release();
            }
            fileSource.a();
            throw e;
        }
        bufferedStream.release();
        fileSource.a();
        return type;
    }

    @Override // image.decode.OrientationReader
    public int getOrientation(f_2 parser) throws IOException {
        q2.h_2 pool = this.pool;
        com.bumptech.glide.load.data.n_2 fileSource = this.fileSource;
        x_2 bufferedStream = null;
        int orientation;
        try {
            FileInputStream fileInputStream = new FileInputStream(fileSource.a().getFileDescriptor());
            bufferedStream = new x_2(fileInputStream, pool);
            // Same sequence as a(), except that the parser also receives the pool.
            orientation = parser.c(bufferedStream, pool);
        } catch (Throwable e) {
            if (bufferedStream != null) {
                bufferedStream.release();
            }
            fileSource.a();
            throw e;
        }
        bufferedStream.release();
        fileSource.a();
        return orientation;
    }
}
