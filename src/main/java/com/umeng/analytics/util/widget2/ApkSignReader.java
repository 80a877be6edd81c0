/*
 * Reads, and can append, a custom ID-value entry in the APK Signing Block of the running app's
 * package, which sits just before the ZIP central directory. readSignBlockInfo finds the block
 * from the end-of-central-directory offset and the block's trailing size field. readSignKeyValue2
 * walks the block's length-prefixed pairs and keeps the UTF-8 payload of the pair tagged
 * MAGIC_EXTRA_ID, which the public getters return either parsed from JSON into ApkExtraInfo or as
 * lower-cased text. writeSignKeyValue2 copies a source APK to a destination, inserting a new pair
 * and raising both block size fields and the central directory offset by the added bytes. Every
 * multi-byte field is little-endian, as ZIP and the signing block define them.
 */
package com.umeng.analytics.util.widget2;

import android.content.Context;
import android.text.TextUtils;

import cn.yq.days.model.ApkExtraInfo;
import cn.yq.days.util.MyGsonUtil;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Locale;
import java.util.zip.ZipFile;

/**
 * apksign区块工具
 */
public class ApkSignReader {
  private static final String TAG = "j";
  //扩展信息键值对的魔数ID
  private static final int MAGIC_EXTRA_ID = 1903654775;

  /**
   * Returns null for a null context; otherwise returns the package code path, falling back to the
   * resource path when that is empty.
   */
  private static String getApkPath(Context context) {
    if (context == null) {
      return null;
    }
    String sourcePath = context.getPackageCodePath();
    if (TextUtils.isEmpty(sourcePath)) {
      sourcePath = context.getPackageResourcePath();
    }
    return sourcePath;
  }

  /**
   * Expects the layout signing block, then central directory, then end-of-central-directory
   * record. It opens its own file handle and closes it before returning, so callers reopen the
   * file to read the block, and an I/O failure propagates to them.
   */
  private static SignBlockInfo readSignBlockInfo(String sourcePath) throws Exception {
    File source = new File(sourcePath);
    RandomAccessFile raf = new RandomAccessFile(source, "r");

    //先获取核心区偏移量(从文件末尾读取最后6字节，4核心偏移量+2注释长度，结尾即为 核心偏移量)
    ByteBuffer epocbuffer = ByteBuffer.allocate(4);
    //设置为小端模式
    epocbuffer.order(ByteOrder.LITTLE_ENDIAN);
    //读取指定字节填充到byte数组中[]
    raf.seek(raf.length() - 6);
    // The offset field is read at length minus 6, which is where it lies when the archive comment
    // is empty, because the comment follows the 2-byte comment length field.
    raf.readFully(epocbuffer.array(), epocbuffer.arrayOffset(), epocbuffer.capacity());
    //返回核心目录的偏移量
    int value = epocbuffer.getInt();
    DebugLog.error(TAG, "getSignStartIndex()，核心目录中央偏移量=" + value);

    //【以下均为小端模式读取】
    //读取尾部签名块长度大小所在偏移量的起始地址
    int sign_end_offset_start = value - 24; //核心目录中央偏移量 - 24
    // The block ends with an 8-byte copy of its size and a 16-byte magic, so its trailing size
    // field starts 24 bytes before the central directory; for example, an offset of 1000 puts that
    // field at 976.
    raf.seek(sign_end_offset_start);
    DebugLog.error(TAG, "getSignStartIndex()，读取尾部签名块长度大小时的pos=" + sign_end_offset_start);
    //过程，读取8字节长度，并转换为long类型
    ByteBuffer totalSuffixBuffer = ByteBuffer.allocate(8);
    totalSuffixBuffer.order(ByteOrder.LITTLE_ENDIAN);
    raf.readFully(totalSuffixBuffer.array(), totalSuffixBuffer.arrayOffset(), totalSuffixBuffer.capacity());
    // The size counts everything after the leading size field, so the block occupies size + 8
    // bytes; with offset 1000 and size 200 the block starts at 792 and ends at 999.
    long total_suffix_size = totalSuffixBuffer.getLong();
    DebugLog.error(TAG, "getSignStartIndex()，尾部签名块长度大小=" + total_suffix_size);
    raf.close();

    //核心目录中央偏移量 - 尾部签名块长度大小 - 8 = 起始地址（同 头部签名块长度大小）；核心目录中央偏移量 - 尾部签名块总大小-8
    return new SignBlockInfo(value, value - total_suffix_size - 8, total_suffix_size);
  }

  /**
   * Encodes an int as 4 little-endian bytes; the flip does not change the backing array that is
   * returned.
   */
  private static byte[] toLittleEndianInt(int value) {
    ByteBuffer buffer = ByteBuffer.allocate(4);
    buffer.order(ByteOrder.LITTLE_ENDIAN);
    buffer.putInt(value);
    ((Buffer) buffer).flip();
    return buffer.array();
  }

  private static byte[] toLittleEndianLong(long value) {
    ByteBuffer buffer = ByteBuffer.allocate(8);
    buffer.order(ByteOrder.LITTLE_ENDIAN);
    buffer.putLong(value);
    ((Buffer) buffer).flip();
    return buffer.array();
  }

  /**
   * Returns null when ZipFile reports no comment, and still tries the raw read if opening the
   * archive throws. The length comes from the last two bytes via bytesToShort, and any exception
   * during the raw read yields the literal reader_default.
   */
  private static String readZipComment(File apk) {
    ZipFile zipFile;
    try {
      zipFile = new ZipFile(apk);
      if (zipFile.getComment() == null) {
        zipFile.close();
        return null;
      }
      zipFile.close();
    } catch (Exception e) {
      e.printStackTrace();
    }

    try (RandomAccessFile diyRaf = new RandomAccessFile(apk, "r")) {
      //通过RandomAccessFile读取
      long length = diyRaf.length();

      //获取注释长度，在倒数2字节
      byte[] bytes = new byte[2];
      long index1 = length - 2;
      diyRaf.seek(index1);
      diyRaf.readFully(bytes);
      short commentLength = bytesToShort(bytes, 0);

      byte[] contentByte = new byte[commentLength];
      long commentIndex1 = index1 - commentLength;
      diyRaf.seek(commentIndex1);
      diyRaf.readFully(contentByte);
      return new String(contentByte, StandardCharsets.UTF_8);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return "reader_default";
  }

  /**
   * 读取签名块中的扩展信息并解析为ApkExtraInfo
   */
  public static ApkExtraInfo getApkExtraInfo(Context context) {
    // Returns null when the path is missing, the file does not exist, no tagged entry is found, or
    // the JSON cannot be parsed into ApkExtraInfo.
    String sourcePath = getApkPath(context);
    if (TextUtils.isEmpty(sourcePath)) {
      return null;
    }
    File source = new File(sourcePath);
    if (!source.exists()) {
      return null;
    }
    String apkComment = readSignKeyValue2(source.getAbsolutePath());
    if (TextUtils.isEmpty(apkComment)) {
      return null;
    }

    ApkExtraInfo extraInfo = null;
    try {
      extraInfo = MyGsonUtil.INSTANCE.getGson().fromJson(apkComment, ApkExtraInfo.class);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return extraInfo;
  }

  /**
   * Does the same lookup as getApkExtraInfo but returns the raw payload lower-cased with the
   * default locale, or null for the same missing-path, missing-file or empty-payload cases.
   */
  public static String getApkExtraInfoString(Context context) {
    String sourcePath = getApkPath(context);
    if (TextUtils.isEmpty(sourcePath)) {
      return null;
    }
    File source = new File(sourcePath);
    if (!source.exists()) {
      return null;
    }
    String apkComment = readSignKeyValue2(source.getAbsolutePath());
    if (TextUtils.isEmpty(apkComment)) {
      return null;
    }
    return apkComment.toLowerCase(Locale.getDefault());
  }

  /**
   * Returns the payload of the last pair whose ID equals MAGIC_EXTRA_ID, or null when none matches
   * or any read fails; exceptions are printed, not thrown.
   */
  private static String readSignKeyValue2(String sourcePath) {
    String extraInfo = null;
    RandomAccessFile raf = null;
    try {
      SignBlockInfo signBlockInfo = readSignBlockInfo(sourcePath);

      //开始读取
      long sign_start_index = signBlockInfo.getSignStart(); //该块起始地址
      File sourceFile = new File(sourcePath);
      raf = new RandomAccessFile(sourceFile, "r");
      //跳转到读取整个签名块开始位置
      raf.seek(sign_start_index);

      //过程，读取8字节长度，并转换为long类型
      ByteBuffer headSuffixBuffer = ByteBuffer.allocate(8);
      headSuffixBuffer.order(ByteOrder.LITTLE_ENDIAN);
      raf.readFully(headSuffixBuffer.array(), headSuffixBuffer.arrayOffset(), headSuffixBuffer.capacity());
      long head_suffix_size = headSuffixBuffer.getLong();
      DebugLog.error(TAG, "readSignKeyValue()," + "头部签名大小：" + head_suffix_size);

      // The leading size excludes itself, so the pair area is that size minus the trailing 8-byte
      // size and the 16-byte magic; a size of 200 gives 176 bytes of pairs.
      ByteBuffer headBlockBuffer = ByteBuffer.allocate((int) (head_suffix_size - 8 - 8 - 8));
      headBlockBuffer.order(ByteOrder.LITTLE_ENDIAN);
      raf.readFully(headBlockBuffer.array(), headBlockBuffer.arrayOffset(), headBlockBuffer.capacity());

      //循环读键值对
      while (headBlockBuffer.hasRemaining()) {
        // Each pair is an 8-byte length that covers the 4-byte ID plus the data, so a length of 14
        // means an ID followed by 10 data bytes. A later matching pair overwrites an earlier one.
        long id_value_size = headBlockBuffer.getLong(); //8字节长度（含4字节ID）
        int id = headBlockBuffer.getInt(); //4字节，魔数ID
        int data_size = (int) (id_value_size - 4);
        byte[] idData = new byte[data_size];
        headBlockBuffer.get(idData); //读取数据
        if (id == MAGIC_EXTRA_ID) {
          //找到该数值
          extraInfo = new String(idData, 0, idData.length, StandardCharsets.UTF_8);
          DebugLog.error(TAG, "readSignKeyValue()," + id + "：扩展信息=" + extraInfo);
        } else {
          DebugLog.error(TAG, "readSignKeyValue()," + id + "：数据长度" + idData.length);
        }
      }

      //读取到此处即为尾部签名块
      ByteBuffer suffixBuffer = ByteBuffer.allocate(8);
      // The trailing size and the magic are read only for logging; they are not compared with the
      // leading values.
      suffixBuffer.order(ByteOrder.LITTLE_ENDIAN);
      raf.readFully(suffixBuffer.array(), suffixBuffer.arrayOffset(), suffixBuffer.capacity());
      long suffix_size = suffixBuffer.getLong();
      DebugLog.error(TAG, "readSignKeyValue()," + "尾部签名大小：" + suffix_size);
      byte[] dataBuffer16 = new byte[16];
      raf.readFully(dataBuffer16);
      DebugLog.error(TAG, "readSignKeyValue()," + "魔数读取数据：" + Arrays.toString(dataBuffer16));
      raf.close();
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      // Closes the handle when an exception skipped the close inside the try; closing an already
      // closed RandomAccessFile has no effect.
      if (raf != null) {
        try {
          raf.close();
        } catch (Exception ignored) {
        }
      }
    }
    return extraInfo;
  }

  private static byte[] toLittleEndianShort(short value) {
    ByteBuffer buffer = ByteBuffer.allocate(2);
    buffer.order(ByteOrder.LITTLE_ENDIAN);
    buffer.putShort(value);
    ((Buffer) buffer).flip();
    return buffer.array();
  }

  /**
   * Builds a short from two bytes in little-endian order, so {0x10, 0x00} gives 16.
   */
  private static short bytesToShort(byte[] bytes, int offset) {
    ByteBuffer buffer = ByteBuffer.allocate(2);
    buffer.order(ByteOrder.LITTLE_ENDIAN);
    buffer.put(bytes[offset]);
    buffer.put(bytes[offset + 1]);
    return buffer.getShort(0);
  }

  /**
   * Writes a new file at desPath and leaves sourcePath untouched; the original pairs are kept and
   * the new pair goes after them. Failures are printed and leave whatever was already written to
   * desPath.
   */
  private static void writeSignKeyValue2(String sourcePath, String desPath, String comment) {
    try {
      //先获取以下参数信息
      SignBlockInfo signBlockInfo = readSignBlockInfo(sourcePath);
      long sign_start_index = signBlockInfo.getSignStart(); //该块起始地址
      DebugLog.error(TAG, "writeSignKeyValue()," + "整个签名块开始位置=" + sign_start_index);

      //【这里采用累加读取写入】以上读取，以下写入，1.[签名块以上区域默认不变]；2.键值对原区域不变；3.新增新区域；4.[后续区域默认不变]；5.[核心区偏移量需要处理]
      File sourceFile = new File(sourcePath);
      RandomAccessFile rafOut = new RandomAccessFile(desPath, "rw");
      RandomAccessFile raf = new RandomAccessFile(sourceFile, "r");

      //1.写入签名块以上区域数据
      long range = sign_start_index; //只需要读到签名块即可，不包含签名块/核心区/注释区
      long index = 0;
      //指定区域累加读取，每段2048字节
      while (index < range) {
        long cha = range - index;
        int per = (int) ((cha >= 2048) ? 2048 : cha);
        byte[] data = new byte[per];
        int read = raf.read(data);
        if (read > 0) {
          rafOut.write(data, 0, read);
        }
        index += per;
      }

      //2.写原key的键值对
      //过程，读取8字节长度，并转换为long类型
      ByteBuffer headSuffixBuffer = ByteBuffer.allocate(8);
      headSuffixBuffer.order(ByteOrder.LITTLE_ENDIAN);
      raf.readFully(headSuffixBuffer.array(), headSuffixBuffer.arrayOffset(), headSuffixBuffer.capacity());
      long head_suffix_size = headSuffixBuffer.getLong();
      DebugLog.error(TAG, "writeSignKeyValue()," + "头部签名块大小=" + head_suffix_size);

      ByteBuffer headBlockBuffer = ByteBuffer.allocate((int) (head_suffix_size - 8 - 8 - 8));
      headBlockBuffer.order(ByteOrder.LITTLE_ENDIAN);
      raf.readFully(headBlockBuffer.array(), headBlockBuffer.arrayOffset(), headBlockBuffer.capacity());

      ByteBuffer writeDataBuff2;
      byte[] writeKeyData = comment.getBytes(StandardCharsets.UTF_8);
      // The new pair adds 8 length bytes, a 4-byte ID and the UTF-8 payload; a 10-byte comment
      // gives a pair length of 14 and grows the block by 22.
      int diy_key_size = 4 + writeKeyData.length;
      long block_add_size = diy_key_size + 8; //新的键值ID[4]+数据长度，再加键值长度字段[8]大小
      long new_head_suffix_size = head_suffix_size + block_add_size;
      //2.1写入新的头部签名段大小
      DebugLog.error(TAG, "writeSignKeyValue()," + "写入头部签名块大小时的pos=" + rafOut.getFilePointer());
      writeDataBuff2 = ByteBuffer.wrap(toLittleEndianLong(new_head_suffix_size));
      rafOut.write(writeDataBuff2.array());
      //2.2写原来的具体值，先写原值
      rafOut.write(headBlockBuffer.array());
      //2.3【新增】自定义key,大小+key固定ID+value数据
      //写入（新增）定义键值的大小
      writeDataBuff2 = ByteBuffer.wrap(toLittleEndianLong(diy_key_size));
      rafOut.write(writeDataBuff2.array());
      //写入（新增）定义键值的ID
      writeDataBuff2 = ByteBuffer.wrap(toLittleEndianInt(MAGIC_EXTRA_ID));
      rafOut.write(writeDataBuff2.array());
      //写入新增的数据值
      rafOut.write(writeKeyData);

      //3.写入尾部签名段大小(+魔数)+后续区域数据
      DebugLog.error(TAG, "writeSignKeyValue()," + "写入尾部签名块大小时的pos=" + rafOut.getFilePointer() + ",new_total_add_size=" + block_add_size);
      //3.1写入尾部签名段大小
      writeDataBuff2 = ByteBuffer.wrap(toLittleEndianLong(new_head_suffix_size));
      // The trailing size gets the same new value as the leading one, because the format requires
      // the two to match.
      rafOut.write(writeDataBuff2.array());
      //3.2读取原尾部签名段大小(8)，并写入魔数(16)
      ByteBuffer suffixBuffer = ByteBuffer.allocate(8);
      suffixBuffer.order(ByteOrder.LITTLE_ENDIAN);
      raf.readFully(suffixBuffer.array(), suffixBuffer.arrayOffset(), suffixBuffer.capacity());
      long suffix_size = suffixBuffer.getLong();
      DebugLog.error(TAG, "writeSignKeyValue()," + "尾部签名块大小=" + suffix_size);
      byte[] dataBuffer16 = new byte[16];
      raf.readFully(dataBuffer16);
      DebugLog.error(TAG, "writeSignKeyValue()," + "魔数读取数据=" + Arrays.toString(dataBuffer16));
      // The original 16-byte magic is copied unchanged, while the original trailing size read just
      // before is discarded.
      rafOut.write(dataBuffer16);

      //核心目录偏移量的位置
      long sta = raf.length() - 6;
      index = raf.getFilePointer();
      //读取签名块至核心目录偏移量的起点区间数据
      while (index < sta) {
        long cha = sta - index;
        int per = (int) ((cha >= 2048) ? 2048 : cha);
        byte[] data = new byte[per];
        int read = raf.read(data);
        if (read > 0) {
          rafOut.write(data, 0, read);
        }
        index += per;
      }

      //4.写入核心目录偏移量
      //先读取原偏移量
      ByteBuffer epocbuffer = ByteBuffer.allocate(4);
      epocbuffer.order(ByteOrder.LITTLE_ENDIAN);
      raf.readFully(epocbuffer.array(), epocbuffer.arrayOffset(), epocbuffer.capacity());
      int old_epocd_offset = epocbuffer.getInt();
      //新的偏移量 = 原核心目录偏移量 + 新增的键值对大小
      long between_epocd_index = signBlockInfo.getCentralDirOffset(); //原核心目录偏移量
      // The central directory moves forward by exactly the added pair size, so 1000 becomes 1022
      // for a 10-byte comment; the value comes from readSignBlockInfo, and old_epocd_offset is
      // only logged.
      int new_epocd_offset = (int) between_epocd_index + (int) block_add_size;
      DebugLog.error(TAG, "writeSignKeyValue()," + "源文件的核心目录偏移量(即块3的开始位置)=" + old_epocd_offset
              + ",新=" + new_epocd_offset);

      writeDataBuff2 = ByteBuffer.wrap(toLittleEndianInt(new_epocd_offset));
      //填充读取到的4字节
      rafOut.write(writeDataBuff2.array());

      //5.最后读取2字节以及保存
      writeDataBuff2 = ByteBuffer.wrap(toLittleEndianShort(raf.readShort()));
      rafOut.write(writeDataBuff2.array());

      DebugLog.error(TAG, "writeSignKeyValue()," + "raf.length=" + raf.length() + ",raf.cur=" + raf.getFilePointer());
      raf.close();
      rafOut.close();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Holds the three values computed by readSignBlockInfo: the central directory offset, the
   * block's start and the block's size field value.
   */
  public static class SignBlockInfo {
    private long blockSize; //尾部签名块的总大小
    private long centralDirOffset; //核心目录偏移量(即3的开始位置)
    private long signStart;  //起始地址（核心目录中央偏移量 - 总大小-8）


    public SignBlockInfo(long centralDirOffset, long signStart, long blockSize) {
      this.centralDirOffset = centralDirOffset;
      this.signStart = signStart;
      this.blockSize = blockSize;
    }

    public long getCentralDirOffset() {
      return centralDirOffset;
    }

    public long getBlockSize() {
      return blockSize;
    }

    public long getSignStart() {
      return signStart;
    }

    public void setCentralDirOffset(long centralDirOffset) {
      this.centralDirOffset = centralDirOffset;
    }

    public void setBlockSize(long blockSize) {
      this.blockSize = blockSize;
    }

    public void setSignStart(long signStart) {
      this.signStart = signStart;
    }

  }
}
