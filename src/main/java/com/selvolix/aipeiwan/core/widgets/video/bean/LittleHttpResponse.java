/*
 * Models server replies as public fields: the base class gives every reply a success and a message
 * string, and each nested subclass adds a data field for one kind of call. STSResponse reaches a
 * StsTokenInfo at data.map, DtResponse holds a VideoResponse, and the price, pay and recommend
 * replies hold only string fields.
 */
package com.selvolix.aipeiwan.core.widgets.video.bean;

import com.selvolix.aipeiwan.core.widgets.video.sts.StsTokenInfo;

public class LittleHttpResponse {
    /**
     * A String rather than a boolean, so callers compare its text instead of testing it.
     */
    public String success;
    public String message;

    public class STSResponse extends LittleHttpResponse{
        public MapResponse data;

        public MapResponse getData() {
            return data;
        }

        public void setData(MapResponse data) {
            this.data = data;
        }

        /**
         * Adds one level of nesting, so the token sits at data.map instead of directly in data.
         */
        public class MapResponse{
            public StsTokenInfo map;

            public StsTokenInfo getMap() {
                return map;
            }

            public void setMap(StsTokenInfo map) {
                this.map = map;
            }
        }
    }

    public class DtResponse extends LittleHttpResponse{
        /**
         * Posts inside this VideoResponse are read through getUserDynamics, not through a field of
         * the same name.
         */
        public VideoResponse data;
    }


    // data 字段包含 price 和 company
    public class CurrentPriceResponse extends LittleHttpResponse{
        public PriceData data;

        public class PriceData{
            public String price;
            public String company;
        }
    }

    public class PayResponse extends LittleHttpResponse{
        public PayData data;

        public class PayData{
            public String orderNumber;
            public String aliResult;
            public String prepayid;
            public String noncestr;
            public String partnerid;
            public String timestamp;
            public String appid;
            public String prepay_idSign;
        }
    }

    public class CreateRecommendResponse extends LittleHttpResponse{
        public RecommendData data;

        public class RecommendData{
            public String recommendId;
        }
    }

}
