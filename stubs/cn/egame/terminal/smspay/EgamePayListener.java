/* Stand-in for China Telecom's billing SDK, which is not to be had here: the listener EgamePay answers. */
package cn.egame.terminal.smspay;

public interface EgamePayListener {
	void paySuccess(String payCode);

	void payFailed(String payCode, int error);

	void payCancel(String payCode);
}
