/*
 * Rebuilds Opus packets so they can be grown to an exact byte length. addFrame reads a packet's
 * TOC byte and framing code (0 to 3), records each frame's size and data, and advances nbFrames;
 * later packets are accepted only if their TOC matches the first. emitPacket writes the first
 * count stored frames back out as one packet, choosing code 0, 1, 2 or 3 and optionally padding to
 * the full length. repacketize drives both on a fresh instance to pad one packet where it sits.
 */
package unnamed;

import java.util.Arrays;

/**
 * Opus 包重组器：解析 Opus 包中的各帧，再把这些帧重新打成一个 Opus 包（可选用填充补满指定长度）。
 */
public final class OpusRepacketizer {
	/** 第一帧的 TOC 字节，后续加入的包必须与其配置一致 */
	public byte toc = 0;
	/** 每帧数据（从帧起点到包末尾的拷贝），最多 48 帧 */
	public final byte[][] frames = new byte[48][];
	/** 每帧的字节数 */
	public final short[] frameSizes = new short[48];
	/** 8 kHz 下每帧的采样数 */
	public int sampleRate = 0;
	/** 已加入的帧数 */
	public int nbFrames = 0;

	/**
	 * 把 data 中 offset 处长度为 len 的 Opus 包填充到 newLen 字节，结果写回 offset 处。
	 * @return 0 表示成功（或无需填充），负数为错误码
	 */
	public static int repacketize(int offset, int len, byte[] data, int newLen) {
		// A new instance per call, so no frames carry over between calls.
		OpusRepacketizer rp = new OpusRepacketizer();
		// An empty packet or a target shorter than the packet fails with -1; equal lengths need no
		// work.
		if (len < 1) return -1;
		if (len == newLen) return 0;
		if (len > newLen) return -1;
		rp.nbFrames = 0;
		// 先把原包挪到目标区间末尾，再从 offset 起重新写出
		int start = offset + newLen - len;
		System.arraycopy(data, offset, data, start, len);
		// The result is not checked; if no frames were added, nbFrames stays 0 and emitPacket
		// returns -1.
		rp.addFrame(data, start, len);
		int err = rp.emitPacket(rp.nbFrames, offset, newLen, 1, data);
		// Success returns the positive packet size, which is turned into 0; errors pass through.
		if (err <= 0) return err;
		return 0;
	}

	/**
	 * 解析 data 中 offset 处长度为 len 的 Opus 包，把其中的帧追加进来。
	 * @return 0 成功，负数为错误码（-4 表示包无效）
	 */
	public final int addFrame(byte[] data, int offset, int len) {
		// count doubles as the result: it starts as the invalid-packet code, then holds this
		// packet's frame count or an error code.
		int count = -4;
		if (len >= 1) {
			/* 检查 TOC 配置兼容性 */
			if (this.nbFrames == 0) {
				// The first packet fixes the TOC and the per-frame sample count used by the
				// duration limit below.
				toc = data[offset];
				sampleRate = AndroidUtils.parseFrameDuration(data, offset, 8000);
			} else if ((toc & 0xFC) != (data[offset] & 0xFC)) {
				return -4;
			}
			// 包内帧数
			int framesInPacket;
			if (len < 1) {
				framesInPacket = -1;
			} else {
				// Code 0 is one frame, codes 1 and 2 are two frames, and code 3 takes the count
				// from the low six bits of the second byte.
				int code = data[offset] & 3;
				if (code == 0) {
					framesInPacket = 1;
				} else if (code != 3) {
					framesInPacket = 2;
				} else if (len < 2) {
					framesInPacket = -4;
				} else {
					framesInPacket = data[offset + 1] & 0x3F;
				}
			}
			if (framesInPacket >= 1) {
				int base = this.nbFrames;
				// 总时长不超过 120 ms
				if ((framesInPacket + base) * sampleRate <= 960) {
					parse: {
						if (len < 0) {
							count = -1;
						} else if (len != 0) {
							// The frame duration is read again at 48 kHz for the code 3 limit
							// below.
							int samplesPerFrame = AndroidUtils.parseFrameDuration(data, offset, 48000);
							int pos = offset + 1;
							byte tocByte = data[offset];
							int remaining = len - 1;
							int code = tocByte & 3;
							// Sizes are written into frameSizes starting at base, after any frames
							// already added.
							short[] sizes = this.frameSizes;
							invalid: {
								sized: {
									if (code != 0) {
										if (code != 1) {
											if (code != 2) {
												// code 3：任意帧数
												if (remaining < 1) {
													break invalid;
												}
												int next = offset + 2;
												byte countByte = data[pos];
												count = countByte & 0x3F;
												// 5760 samples at 48 kHz is 120 ms, so with
												// 960-sample frames at most six frames are allowed.
												if (count > 0 && samplesPerFrame * count <= 5760) {
													int left = len - 2;
													// Bit 0x40 of the count byte marks padding.
													if ((countByte & 0x40) != 0) {
														// 跳过填充长度字节
														while (true) {
															if (left <= 0) {
																break invalid;
															}
															pos = next + 1;
															int padByte = data[next] & 0xFF;
															left--;
															// A 255 byte adds 254 padding bytes and means
															// another length byte follows: 255 then 47 take 2
															// length bytes plus 254 + 47 = 301 padding bytes off
															// left.
															left -= padByte == 255 ? 254 : padByte;
															if (padByte != 255) {
																break;
															}
															next = pos;
														}
													} else {
														pos = next;
													}
													// left is what is left for frame data once the
													// header and padding are taken off; a negative value
													// means the padding overran the packet.
													if (left >= 0) {
														// Bit 0x80 selects variable-size frames.
														if ((countByte & 0x80) != 0) {
															// VBR：除最后一帧外每帧带长度前缀
															remaining = left;
															for (int k = 0; k < count - 1; k++) {
																int idx = base + k;
																int bytes;
																short size;
																if (left >= 1) {
																	int first = data[pos] & 0xFF;
																	// Sizes below 252 take one byte; otherwise a second
																	// byte adds four times its value, e.g. 252 then 1
																	// gives 256.
																	if (first < 252) {
																		size = (short) first;
																		bytes = 1;
																	} else if (left >= 2) {
																		size = (short) ((data[pos + 1] & 0xFF) * 4 + first);
																		bytes = 2;
																	} else {
																		bytes = -1;
																		size = -1;
																	}
																} else {
																	bytes = -1;
																	size = -1;
																}
																sizes[idx] = size;
																left -= bytes;
																// Each declared size must fit in what is left after
																// its length bytes.
																if (size < 0 || size > left) {
																	break invalid;
																}
																pos += bytes;
																remaining -= bytes + size;
															}
															// remaining ends as the size of the last frame,
															// which has no prefix.
															if (remaining < 0) {
																break invalid;
															}
														} else {
															// CBR：各帧等长
															remaining = left / count;
															if (remaining * count != left) {
																break invalid;
															}
															for (int k = 0; k < count - 1; k++) {
																sizes[base + k] = (short) remaining;
															}
														}
														break sized;
													}
												}
												break invalid;
											}
											// code 2：两帧，第一帧带长度前缀
											short size;
											int bytes;
											if (remaining < 1) {
												size = -1;
												bytes = -1;
											} else {
												int first = data[pos] & 0xFF;
												if (first < 252) {
													size = (short) first;
													bytes = 1;
												} else if (remaining < 2) {
													size = -1;
													bytes = -1;
												} else {
													// data[offset + 2] is the byte right after the first
													// length byte at pos.
													size = (short) ((data[offset + 2] & 0xFF) * 4 + first);
													bytes = 2;
												}
											}
											sizes[base] = size;
											int left = remaining - bytes;
											if (size < 0 || size > left) {
												break invalid;
											}
											pos += bytes;
											remaining = left - size;
										} else {
											// code 1：两帧等长
											if ((remaining & 1) != 0) {
												break invalid;
											}
											remaining /= 2;
											sizes[base] = (short) remaining;
										}
										count = 2;
									} else {
										count = 1;
									}
								}
								// 1275 bytes is the largest single Opus frame; the last frame gets
								// whatever bytes remain.
								if (remaining <= 1275) {
									sizes[base + count - 1] = (short) remaining;
									for (int k = 0; k < count; k++) {
										// Each copy runs from the frame start to the end of data,
										// not just the frame's bytes; emitPacket uses only the
										// first sizes[k] bytes of it.
										byte[] copy = new byte[data.length - pos];
										frames[base + k] = copy;
										System.arraycopy(data, pos, copy, 0, data.length - pos);
										pos += sizes[base + k];
									}
									break parse;
								}
							}
							count = -4;
						}
					}
					// A count below 1 is a parse error code and is returned unchanged.
					if (count < 1) {
						return count;
					}
					// nbFrames grows only after the whole packet has parsed.
					this.nbFrames += framesInPacket;
					return 0;
				}
			}
		}
		return -4;
	}

	/**
	 * 把前 count 帧打成一个 Opus 包，写入 data[offset, offset + maxLen)。
	 * @param pad 非 0 时用填充把包补满 maxLen
	 * @return 包的字节数，-1 表示帧数不合法，-2 表示空间不足
	 */
	public final int emitPacket(int count, int offset, int maxLen, int pad, byte[] data) {
		// count must be between 1 and the number of stored frames; otherwise the result is -1.
		if (count > 0 && count <= nbFrames) {
			short[] sizes = this.frameSizes;
			int totalSize;
			int pos;
			if (count == 1) {
				// code 0：单帧
				totalSize = sizes[0] + 1;
				if (totalSize > maxLen) return -2;
				pos = offset + 1;
				data[offset] = (byte) (toc & 0xFC);
			} else if (count == 2) {
				short second = sizes[1];
				short first = sizes[0];
				if (second == first) {
					// code 1：两帧等长
					totalSize = first * 2 + 1;
					if (totalSize > maxLen) return -2;
					pos = offset + 1;
					data[offset] = (byte) (toc & 0xFC | 1);
				} else {
					// code 2：两帧不等长，第一帧带长度前缀
					totalSize = second + first + 2 + (first >= 252 ? 1 : 0);
					if (totalSize > maxLen) return -2;
					int start = offset + 1;
					data[offset] = (byte) (toc & 0xFC | 2);
					// The return of writeCompactLength is used as the number of bytes written, so
					// pos lands just after the length prefix.
					pos = AndroidUtils.writeCompactLength(data, first, start) + start;
				}
			} else {
				// For three or more frames nothing is written yet; the code 3 branch below builds
				// the whole header.
				pos = offset;
				totalSize = 0;
			}

			// Code 3 is used for more than two frames, or whenever padding is requested and the
			// packet is still short; any code 0, 1 or 2 header already written is then
			// overwritten.
			if (count > 2 || pad != 0 && totalSize < maxLen) {
				// code 3：任意帧数，可带填充
				int vbr = 0;
				for (int i = 1; i < count; i++) {
					if (sizes[i] != sizes[0]) {
						vbr = 1;
						break;
					}
				}
				if (vbr != 0) {
					int vbrSize = 2;
					// vbrSize starts at 2 for the TOC and count bytes.
					for (int i = 0; i < count - 1; i++) {
						/* 每帧的长度前缀字节 + 帧数据 */
						vbrSize += (sizes[i] >= 252 ? 1 : 0) + 1 + sizes[i];
					}
					totalSize = vbrSize + sizes[count - 1];
					if (totalSize > maxLen) return -2;
					data[offset] = (byte) (0xFC & toc | 3);
					pos = offset + 2;
					data[offset + 1] = (byte) (count | 0x80);
				} else {
					// Example: three 50-byte frames give 2 + 150 = 152 bytes.
					totalSize = 2 + sizes[0] * count;
					if (totalSize > maxLen) return -2;
					data[offset] = (byte) (0xFC & toc | 3);
					pos = offset + 2;
					data[offset + 1] = (byte) count;
				}
				int padAmount;
				if (pad != 0) {
					// padAmount counts the padding length bytes as well as the padding itself.
					padAmount = maxLen - totalSize;
				} else {
					padAmount = 0;
				}
				if (padAmount != 0) {
					data[offset + 1] |= 0x40;
					// Example: padAmount 300 gives fullBytes 1, so one 0xFF byte then 300 - 255 -
					// 1 = 44; with the two length bytes, 254 + 44 padding bytes make up 300.
					int fullBytes = (padAmount - 1) / 255;
					for (int i = 0; i < fullBytes; i++) {
						data[pos] = -1;
						pos++;
					}
					data[pos] = (byte) (padAmount - fullBytes * 255 - 1);
					totalSize += padAmount;
					pos++;
				}
				// Length prefixes come after the padding length bytes and before the frame data,
				// one per frame except the last.
				if (vbr != 0) {
					for (int i = 0; i < count - 1; i++) {
						pos += AndroidUtils.writeCompactLength(data, sizes[i], pos);
					}
				}
			}

			// Frame data is copied in order after the header, using the first sizes[i] bytes of
			// each stored frame.
			for (int i = 0; i < count; i++) {
				byte[] frame = frames[i];
				if (data == frame) {
					System.arraycopy(data, 0, data, pos, sizes[i]);
				} else {
					System.arraycopy(frame, 0, data, pos, sizes[i]);
				}
				pos += sizes[i];
			}

			if (pad != 0) {
				// Zero-fills from the end of the frame data up to offset + maxLen, so the padding
				// bytes are zeros.
				Arrays.fill(data, pos, offset + maxLen, (byte) 0);
			}
			// The returned size includes padding, so when padding is applied it equals maxLen.
			return totalSize;
		}
		return -1;
	}
}
