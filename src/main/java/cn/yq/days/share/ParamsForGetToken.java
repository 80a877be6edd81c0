/*
 * Parameters for a token request; adds nothing beyond the platform name kept by ParamsForBase.
 */
package cn.yq.days.share;

public class ParamsForGetToken extends ParamsForBase {

    public ParamsForGetToken(String platform) {
        super(platform);
    }

}
