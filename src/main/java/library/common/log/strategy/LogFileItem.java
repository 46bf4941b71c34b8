/*
 * Holds the state of one log file: its path, current size, two buffer lists, next write time and
 * cached total length. currLogBuff, 'A' or 'B', selects which buffer list is active.
 */
package library.common.log.strategy;

import java.util.ArrayList;

/**
 * 日志文件信息结构
 */
public class LogFileItem {
    public String logFileName = "";  // 日志文件路径
    public String fullLogFileName = "";  // 日志全路径，包括名称
    public long currLogSize = 0;  // 当前文件大小
    public char currLogBuff = 'A';  // 当前Buff指针，有A/B 两个可切换
    public ArrayList<StringBuffer> alLogBufA = new ArrayList<StringBuffer>();  // 日志缓冲区A
    public ArrayList<StringBuffer> alLogBufB = new ArrayList<StringBuffer>();  // 日志缓冲区B
    public long nextWriteTime = 0;  // 下次写文件时间
    public String lastPCDate = "";  // 固定不变的日期部分
    public long currCacheSize = 0;  // 基于如上缓冲，计算内存缓冲的总长度
}
