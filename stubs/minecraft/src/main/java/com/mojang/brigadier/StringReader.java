// Stand-in for Brigadier's StringReader.
package com.mojang.brigadier;
import com.mojang.brigadier.exceptions.*;
public class StringReader {
	private final String string;
	private int cursor;
	public StringReader(String string) { this.string = string; }
	public StringReader(StringReader other) { this.string = other.string; this.cursor = other.cursor; }
	public String getString() { return string; }
	public int getCursor() { return cursor; }
	public void setCursor(int cursor) { this.cursor = cursor; }
	public String getRemaining() { return string.substring(cursor); }
	public boolean canRead(int length) { return cursor + length <= string.length(); }
	public boolean canRead() { return canRead(1); }
	public char peek() { return string.charAt(cursor); }
	public char read() { return string.charAt(cursor++); }
	public void skip() { cursor++; }
	public static boolean isAllowedNumber(char c) { return c >= '0' && c <= '9' || c == '.' || c == '-'; }
	public static boolean isAllowedInUnquotedString(char c) {
		return c >= '0' && c <= '9' || c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z' || c == '_' || c == '-' || c == '.' || c == '+';
	}
	private String readNumber() { int start = cursor; while (canRead() && isAllowedNumber(peek())) skip(); return string.substring(start, cursor); }
	private CommandSyntaxException error(String message, int at) { cursor = at; return new SimpleCommandExceptionType(new LiteralMessage(message)).createWithContext(this); }
	public int readInt() throws CommandSyntaxException {
		int start = cursor; String n = readNumber();
		try { return Integer.parseInt(n); } catch (NumberFormatException e) { throw error(n.isEmpty() ? "Expected integer" : "Invalid integer '" + n + "'", start); }
	}
	public double readDouble() throws CommandSyntaxException {
		int start = cursor; String n = readNumber();
		try { return Double.parseDouble(n); } catch (NumberFormatException e) { throw error(n.isEmpty() ? "Expected double" : "Invalid double '" + n + "'", start); }
	}
	public String readUnquotedString() { int start = cursor; while (canRead() && isAllowedInUnquotedString(peek())) skip(); return string.substring(start, cursor); }
	public String readQuotedString() throws CommandSyntaxException {
		if (!canRead()) return "";
		char quote = peek();
		if (quote != '"' && quote != '\'') throw error("Expected quote to start a string", cursor);
		skip();
		StringBuilder out = new StringBuilder();
		boolean escaped = false;
		while (canRead()) {
			char c = read();
			// Any escaped character is kept here; Brigadier accepts only an escaped quote or
			// backslash and throws otherwise.
			if (escaped) { out.append(c); escaped = false; }
			else if (c == '\\') escaped = true;
			else if (c == quote) return out.toString();
			else out.append(c);
		}
		throw error("Unclosed quoted string", cursor);
	}
	public String readString() throws CommandSyntaxException {
		return canRead() && (peek() == '"' || peek() == '\'') ? readQuotedString() : readUnquotedString();
	}
}
